/*
 * Sorts a user profile into anonymous, business or private, crossed with babywelt state, and maps
 * each case to a label and a button-text string resource. resolve chooses the constant and the
 * getters hand back the resources; a value of 0 means that case has no such string.
 */
package de.ralmetra.app.android.profile;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

import java.util.Date;

public enum AccountStatus {
    /**
     * Unknown and A carry 0 for both resources, so they have neither a label nor a button text.
     */
    Unknown(0, 0),

    A(0, 0),

    /**
     * Business cases have a label but 0 for the button text.
     */
    BWithActiveBW(R.string.profile_baby_world_status_b_account_with_active_bw, 0),
    BWithExpiredBW(R.string.profile_baby_world_status_b_account_with_expired_bw, 0),
    BWithoutBW(R.string.profile_baby_world_status_b_account_without_bw, 0),

    PWithActiveBW(R.string.profile_baby_world_status_p_account_with_active_bw, R.string.profile_baby_world_status_p_account_with_active_bw_button),
    PWithExpiredBW(R.string.profile_baby_world_status_p_account_with_expired_bw, R.string.profile_baby_world_status_p_account_with_expired_bw_button),
    PWithoutBW(R.string.profile_baby_world_status_p_account_without_bw, R.string.profile_baby_world_status_p_account_without_bw_button);

    private final int labelRes;
    private final int buttonTextRes;

    AccountStatus(@StringRes int labelRes, @StringRes int buttonTextRes) {
        this.labelRes = labelRes;
        this.buttonTextRes = buttonTextRes;
    }

    @NonNull
    public static AccountStatus resolve(@NonNull UserProfileEntity user, @NonNull Date date) {
        if (user == null || user.getAccountType() == null) {
            return Unknown;
        } else if (AccountManager.isAnonymousOrAbsent(Optional.of(user))) {
            return A;
        } else if (AccountManager.isBusinessAccount(Optional.of(user))) {
            if (!user.getIsBabyweltUser()) {
                return BWithoutBW;
            } else if (user.getBabyweltExpiryDate() != null && user.getBabyweltExpiryDate().after(date)) {
                return BWithActiveBW;
            } else {
                return BWithExpiredBW;
            }
        } else if (AccountManager.isPrivateAccount(Optional.of(user))) {
            if (!user.getIsBabyweltUser()) {
                return PWithoutBW;
            } else if (user.getBabyweltExpiryDate() != null && user.getBabyweltExpiryDate().after(date)) {
                return PWithActiveBW;
            } else {
                return PWithExpiredBW;
            }
        }

        return Unknown;
    }

    public int getButtonTextRes() {
        return buttonTextRes;
    }

    public int getLabelRes() {
        return labelRes;
    }
}
