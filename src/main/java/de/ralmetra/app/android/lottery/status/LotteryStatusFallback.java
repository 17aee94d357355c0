/*
 * Lists the error placeholders of the lottery status screen, each holding string resources for a
 * title, a message and a retry label.
 */
package de.ralmetra.app.android.lottery.status;

import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;

public enum LotteryStatusFallback {
    /**
     * Both constants share the title and retry strings and differ only in the message.
     */
    LOAD_NETWORK_ERROR(R.string.placeholder_general_error_title,
            R.string.placeholder_network_error_message,
            R.string.retry),
    GENERAL_ERROR(R.string.placeholder_general_error_title,
            R.string.placeholder_general_error_message,
            R.string.retry);

    private final int titleRes;
    private final int messageRes;
    private final int retryRes;

    LotteryStatusFallback(final @StringRes int titleRes,
                          final @StringRes int messageRes,
                          final @StringRes int retryRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.retryRes = retryRes;
    }

    public int getRetryRes() {
        return retryRes;
    }

    public int getMessageRes() {
        return messageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * A retry resource of 0 would mean no retry action; both constants pass R.string.retry.
     */
    public boolean hasRetry() {
        return retryRes != 0;
    }
}
