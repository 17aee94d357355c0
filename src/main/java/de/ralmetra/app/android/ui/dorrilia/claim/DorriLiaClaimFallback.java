/*
 * Lists the fallback states of the claim screen, each bundling string resource ids for its title,
 * its message and its button label.
 */
package de.ralmetra.app.android.ui.dorrilia.claim;

import de.ralmetra.app.android.R;

public enum DorriLiaClaimFallback {
    /**
     * Only this state labels its button back; both error states offer retry, share one title and
     * differ only in the message.
     */
    NO_TICKETS_AVAILABLE(R.string.lottery_no_bags_available, R.string.lottery_no_bags_available_message, R.string.back),
    NETWORK_ERROR(R.string.placeholder_general_error_title, R.string.placeholder_network_error_message, R.string.retry),
    GENERAL_ERROR(R.string.placeholder_general_error_title, R.string.placeholder_general_error_message, R.string.retry);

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
