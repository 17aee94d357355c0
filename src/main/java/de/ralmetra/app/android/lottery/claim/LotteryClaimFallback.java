/*
 * Lists the three error screens for claiming, each with string resource ids for the title, message
 * and button text. The button id also decides the action: NO_TICKETS_AVAILABLE uses back, which
 * closes the claim screen, while NETWORK_ERROR and GENERAL_ERROR use retry, which reloads. The two
 * error cases share a title and differ only in their message.
 */
package de.ralmetra.app.android.lottery.claim;

import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;

public enum LotteryClaimFallback {
    NO_TICKETS_AVAILABLE(R.string.lottery_no_bags_available,
            R.string.lottery_no_bags_available_message,
            R.string.back),
    NETWORK_ERROR(R.string.placeholder_general_error_title,
            R.string.placeholder_network_error_message,
            R.string.retry),
    GENERAL_ERROR(R.string.placeholder_general_error_title,
            R.string.placeholder_general_error_message,
            R.string.retry);

    private final int titleRes;
    private final int messageRes;
    private final int buttonTextRes;

    LotteryClaimFallback(@StringRes int titleRes, @StringRes int messageRes, @StringRes int buttonTextRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonTextRes = buttonTextRes;
    }

    public int getButtonTextRes() {
        return buttonTextRes;
    }

    public int getMessageRes() {
        return messageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
