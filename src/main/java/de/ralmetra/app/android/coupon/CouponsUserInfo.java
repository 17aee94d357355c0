/*
 * Holds a coupon list and a user profile in final fields and compares them by value.
 */
package de.ralmetra.app.android.coupon;

import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

import java.util.List;
import java.util.Objects;

public class CouponsUserInfo {
    private final List<Coupon> coupons;
    private final UserProfileEntity profile;

    public CouponsUserInfo(List<Coupon> coupons, UserProfileEntity profile) {
        this.coupons = coupons;
        this.profile = profile;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public UserProfileEntity getProfile() {
        return profile;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when the class matches exactly and both fields are equal by Objects.equals,
        // so null fields match other null fields.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CouponsUserInfo that = (CouponsUserInfo) o;
        return Objects.equals(coupons, that.coupons) &&
                Objects.equals(profile, that.profile);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal instances have equal hashes.
        return Objects.hash(coupons, profile);
    }
}
