/*
 * Classifies a stored user profile into one of eight states by account type, BW membership flag
 * and BW expiry against a reference date. Each state carries two string resource ids and a list of
 * benefit resource ids for the profile screen, read through the getters.
 */
package de.ralmetra.app.android.ui.profile;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.core.Optional;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public enum AccountStatus {
    /**
     * Unknown and A carry 0 for both ids and no benefits; the B states carry 0 as the button id.
     */
    Unknown(0, 0, Collections.emptyList()),
    A(0, 0, Collections.emptyList()),

    BWithActiveBW(2132018323, 0, Collections.emptyList()),
    BWithExpiredBW(2132018324, 0, Collections.emptyList()),
    BWithoutBW(2132018325, 0, Collections.emptyList()),

    PWithActiveBW(2132018326, 2132018327, Collections.emptyList()),
    PWithExpiredBW(2132018328, 2132018329, Collections.emptyList()),
    /**
     * PWithoutBW is the only state with a non-empty benefits list, holding three ids;
     * Arrays.asList gives a fixed-size list and emptyList an immutable one, so no state's list can
     * grow.
     */
    PWithoutBW(2132018330, 2132018331, Arrays.asList(2132017321, 2132017326, 2132017327));

    private final int textResId;
    private final int buttonTextResId;
    private final List<Integer> benefits;

    AccountStatus(@StringRes final int textResId,
                  @StringRes final int buttonTextResId,
                  final List<Integer> benefits) {
        this.textResId = textResId;
        this.buttonTextResId = buttonTextResId;
        this.benefits = benefits;
    }

    /**
     * The account type checks run in the order A, B, P, so a profile matching several gets the
     * first. Within B and P, a false membership flag wins over any expiry date. Active needs a
     * non-null expiry strictly after relativeDate: an expiry equal to relativeDate, or a null one,
     * yields the Expired state.
     */
    @NonNull
    public static AccountStatus fromProfile(@NonNull final UserProfileEntity userProfile, @NonNull final Date relativeDate) {
        if (userProfile.getAccountType() == null) {
            return Unknown;
        } else if (AccountManager.isAccountTypeA(Optional.of(userProfile))) {
            return A;
        } else if (AccountManager.isAccountTypeB(Optional.of(userProfile))) {
            if (!userProfile.getIsBabyweltUser()) { // no BW membership
                return BWithoutBW;
            }

            if (userProfile.getBabyweltExpiryDate() != null
                    && userProfile.getBabyweltExpiryDate().after(relativeDate)) {
                return BWithActiveBW;
            }

            return BWithExpiredBW;
        } else if (AccountManager.isAccountTypeP(Optional.of(userProfile))) {
            if (!userProfile.getIsBabyweltUser()) { // no BW membership
                return PWithoutBW;
            }

            if (userProfile.getBabyweltExpiryDate() != null
                    && userProfile.getBabyweltExpiryDate().after(relativeDate)) {
                return PWithActiveBW;
            }

            return PWithExpiredBW;
        } else { // unknown
            return Unknown;
        }
    }

    public List<Integer> getBenefits() {
        return benefits;
    }

    public int getButtonTextResId() {
        return buttonTextResId;
    }

    public int getTextResId() {
        return textResId;
    }
}
