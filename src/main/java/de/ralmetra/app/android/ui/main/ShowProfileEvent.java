package de.ralmetra.app.android.ui.main;

/**
 * Use this Event to show the user his Profile instead the Context he is in at the moment
 */
public class ShowProfileEvent {
    /**
     * Carries no fields; its type alone tells subscribers what to do.
     */
    public ShowProfileEvent() {
    }

    public ShowProfileEvent(int i) {
    }
}
