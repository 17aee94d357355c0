/*
 * Maps each claim failure case to the string resources for its title, message and button text.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import de.ralmetra.app.android.R;

public enum LotteryClaimFallback {
    NO_TICKETS_AVAILABLE(R.string.lottery_no_bags_available, R.string.lottery_no_bags_available_message, R.string.back),
    NETWORK_ERROR(R.string.placeholder_general_error_title, R.string.placeholder_network_error_message, R.string.retry),
    GENERAL_ERROR(R.string.placeholder_general_error_title, R.string.placeholder_general_error_message, R.string.retry);

    private final int buttonTextResId;
    private final int messageResId;
    private final int titleResId;

    /**
     * Arguments come in title, message, button order, the reverse of the field declarations;
     * NO_TICKETS_AVAILABLE uses the back text for its button, and both error cases use retry.
     */
    LotteryClaimFallback(int titleResId, int messageResId, int buttonTextResId) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.buttonTextResId = buttonTextResId;
    }

    public final int getButtonTextResId() {
        return this.buttonTextResId;
    }

    public final int getMessageResId() {
        return this.messageResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
