package de.ralmetra.app.android.ui.lottery.participation;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.models.account.UserProfile;

import java.util.Optional;

/**
 * Each entry holds title, message and button text resource IDs, in that order. A button ID of 0
 * means the entry has no button text.
 */
public enum LotteryParticipationFallback {
    LEGAL_NOTES_INVALID(R.string.placeholder_general_error_title, R.string.lottery_participation_legal_text_invalid_message, R.string.back),
    USER_ALREADY_PARTICIPATING(R.string.lottery_participation_user_registered_title, R.string.lottery_participation_user_registered_message, R.string.back),
    LOAD_NETWORK_ERROR(R.string.placeholder_general_error_title, R.string.placeholder_network_error_message, 0),
    PARTICIPATE_NETWORK_ERROR(R.string.placeholder_general_error_title, R.string.placeholder_network_error_message, R.string.retry_short),
    GENERAL_ERROR(R.string.placeholder_general_error_title, R.string.placeholder_general_error_message, 0),
    ACCOUNT_STATE_NOT_PERMITTED(R.string.lottery_participation_account_not_permitted_title, R.string.lottery_participation_account_not_permitted_message, R.string.back);

    private final int buttonTextResId;
    private final int messageResId;
    private final int titleResId;

    LotteryParticipationFallback(int titleResId, int messageResId, int buttonTextResId) {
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

    /**
     * This is false only for LOAD_NETWORK_ERROR and GENERAL_ERROR, the entries with button ID 0.
     */
    public final boolean hasButtonText() {
        return this.buttonTextResId != 0;
    }

    /**
     * The fallback the DorriLia participation shows for the stored profile: a missing profile or
     * one that still needs completion (account type A) may not take part, any other gets the
     * general fallback. (GUESS: only DorriLiaParticipationPresenter.loadRemoteConfig
     * calls it; the older version sent such accounts to a dialog instead of participating.)
     */
    public static LotteryParticipationFallback fromProfile(Optional<UserProfile> profile) {
        return AccountManager.Companion.needsProfileCompletion(profile) ? ACCOUNT_STATE_NOT_PERMITTED : GENERAL_ERROR;
    }
}
