/*
 * Lists the error and blocked states of lottery participation. Each holds string resource ids for
 * a title, a message and a button label, and a button id of 0 means no button. The activity reads
 * these to fill the placeholder screen or the Snackbar.
 */
package de.ralmetra.app.android.lottery.participation;

import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;

public enum LotteryParticipationFallback {
    LEGAL_NOTES_INVALID(R.string.placeholder_general_error_title,
            R.string.lottery_participation_legal_text_invalid_message,
            R.string.back),
    USER_ALREADY_PARTICIPATING(R.string.lottery_participation_user_registered_title,
            R.string.lottery_participation_user_registered_message,
            R.string.back),
    /**
     * A button id of 0 makes hasButton false, so the placeholder shows no button text.
     */
    LOAD_NETWORK_ERROR(R.string.placeholder_general_error_title,
            R.string.placeholder_network_error_message,
            0),
    /**
     * Used for a failed participation request; its retry label becomes the Snackbar action.
     */
    PARTICIPATE_NETWORK_ERROR(R.string.placeholder_general_error_title,
            R.string.placeholder_network_error_message,
            R.string.retry_short),
    /**
     * Also has no button, since its button id is 0.
     */
    GENERAL_ERROR(R.string.placeholder_general_error_title,
            R.string.placeholder_general_error_message,
            0),
    ACCOUNT_STATE_NOT_PERMITTED(R.string.lottery_participation_account_not_permitted_title,
            R.string.lottery_participation_account_not_permitted_message,
            R.string.back);

    @StringRes
    private final int titleRes;

    @StringRes
    private final int messageRes;

    @StringRes
    private final int buttonRes;

    LotteryParticipationFallback(@StringRes final int titleRes,
                                 @StringRes final int messageRes,
                                 @StringRes final int buttonRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonRes = buttonRes;
    }

    public int getButtonRes() {
        return buttonRes;
    }

    public int getMessageRes() {
        return messageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * For example, LEGAL_NOTES_INVALID returns true, while LOAD_NETWORK_ERROR and GENERAL_ERROR
     * return false.
     */
    public boolean hasButton() {
        return buttonRes != 0;
    }
}
