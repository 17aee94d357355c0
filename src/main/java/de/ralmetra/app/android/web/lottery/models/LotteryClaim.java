/*
 * Result of a lottery claim: points plus coupons, received either as a single coupon or as a list.
 * getCoupons merges both forms into one read-only list.
 */
package de.ralmetra.app.android.web.lottery.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.web.coupon.models.CouponWeb;

import java.util.Collections;
import java.util.List;

public class LotteryClaim {

    private final CouponWeb coupon;

    private final List<CouponWeb> coupons;

    private final Integer points;

    /**
     * Delegates with coupon set to null, so only the list form is used.
     */
    public LotteryClaim(Integer points, @Nullable List<CouponWeb> coupons) {
        this(points, null, coupons);
    }

    public LotteryClaim(Integer points, @Nullable CouponWeb coupon, @Nullable List<CouponWeb> coupons) {
        this.coupon = coupon;
        this.points = points;

        // A null list is replaced by an empty list, so this.coupons is never null after
        // construction.
        if (coupons == null) {
            coupons = Collections.emptyList();
        }

        this.coupons = coupons;
    }

    /**
     * A non-empty list wins. Otherwise a non-null single coupon yields a one-element list, and
     * with neither the result is empty. For a null or empty list plus coupon A, the result is [A].
     * The returned view rejects modification.
     */
    @NonNull
    public List<CouponWeb> getCoupons() {
        final List<CouponWeb> coupons;
        if (this.coupons != null && !this.coupons.isEmpty()) {
            coupons = this.coupons;
        } else {
            if (coupon != null) {
                coupons = Collections.singletonList(coupon);
            } else {
                coupons = Collections.emptyList();
            }
        }
        return Collections.unmodifiableList(coupons);
    }

    public Integer getPoints() {
        return points;
    }
}
