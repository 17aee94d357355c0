package de.ralmetra.app.android.account.event;

/**
 * Signals a switch into or out of profile edit mode.
 */
public class ProfileEditModeEvent {
    private final boolean editMode;

    public ProfileEditModeEvent(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }
}
