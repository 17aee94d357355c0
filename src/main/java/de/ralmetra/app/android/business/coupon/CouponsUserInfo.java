/*
 * Value holder pairing a list of coupons with a user profile. Equality and hash code are based on
 * both fields.
 */
package de.ralmetra.app.android.business.coupon;

import de.ralmetra.app.android.models.account.UserProfile;

import java.util.List;
import java.util.Objects;

public class CouponsUserInfo {
    public final List coupons;
    public final UserProfile userProfile;

    public CouponsUserInfo(List coupons, UserProfile userProfile) {
        this.coupons = coupons;
        this.userProfile = userProfile;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() means an instance of a subclass never equals a plain
        // CouponsUserInfo.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        CouponsUserInfo couponsUserInfo = (CouponsUserInfo) o;
        return (Objects.equals(this.coupons, couponsUserInfo.coupons)
                && Objects.equals(this.userProfile, couponsUserInfo.userProfile));
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts null fields, so a holder with a null list or profile still hashes
        // consistently with equals.
        return Objects.hash(this.coupons, this.userProfile);
    }
}
