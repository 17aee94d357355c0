/*
 * Describes the error placeholders of the status screen: each constant picks its own message
 * string, while the title and the retry button text are the same for both constants.
 */
package de.ralmetra.app.android.ui.lottery.status;

import androidx.annotation.IntRange;
import androidx.annotation.StringRes;
import de.ralmetra.app.android.R;

public enum LotteryStatusFallback {
    LOAD_NETWORK_ERROR(R.string.placeholder_network_error_message),
    GENERAL_ERROR(R.string.placeholder_general_error_message);

    private final int titleResId;
    private final int messageResId;
    private final int buttonTextResId;

    /**
     * Title and button text are fixed here rather than passed in.
     */
    LotteryStatusFallback(@IntRange(from = 1) @StringRes int messageResId) {
        this.titleResId = R.string.placeholder_general_error_title;
        this.messageResId = messageResId;
        this.buttonTextResId = R.string.retry;
    }

    @StringRes
    public int getTitleResId() {
        return titleResId;
    }

    @StringRes
    public int getMessageResId() {
        return messageResId;
    }

    @StringRes
    public int getButtonTextResId() {
        return buttonTextResId;
    }

    /**
     * Android resource ids are never 0, and the constructor always sets R.string.retry, so this
     * returns true for both constants.
     */
    public boolean hasButtonText() {
        return buttonTextResId != 0;
    }
}
