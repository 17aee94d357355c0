package de.ralmetra.app.android.ui.dorrilia.claim;

/**
 * Each constant holds resource ids in the order title, message, button text.
 */
public enum DorriLiaClaimFallback {
    NO_TICKETS_AVAILABLE(2132017976, 2132017977, 2132017372),
    /**
     * Both error cases share the title and button ids. Only the message differs.
     */
    NETWORK_ERROR(2132018411, 2132018412, 2132018621),
    GENERAL_ERROR(2132018411, 2132018409, 2132018621);

    private final int titleResId;
    private final int messageResId;
    private final int buttonTextResId;

    DorriLiaClaimFallback(int titleResId, int messageResId, int buttonTextResId) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.buttonTextResId = buttonTextResId;
    }

    public final int getButtonTextResId() {
        return buttonTextResId;
    }

    public final int getMessageResId() {
        return messageResId;
    }

    public final int getTitleResId() {
        return titleResId;
    }
}
