/*
 * Holds a point count together with coupons given as a single coupon, a list, or both, and merges
 * them into one read-only list on read.
 */
package de.ralmetra.app.android.webservices.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.business.dao.model.Coupon;

import java.util.Collections;
import java.util.List;

public class LotteryClaim {

    private final Coupon coupon;
    private final Integer points;
    private final List<Coupon> coupons;

    public LotteryClaim(final Integer points, @Nullable final Coupon coupon, @Nullable final List<Coupon> coupons) {
        this.coupon = coupon;
        this.points = points;
        // A null list is replaced by an empty one, so later reads need no null check on it.
        this.coupons = (coupons == null) ? Collections.emptyList() : coupons;
    }

    public LotteryClaim(final Integer points, @Nullable final List<Coupon> coupons) {
        this(points, null, coupons);
    }

    @NonNull
    public List<Coupon> getCoupons() {
        final List<Coupon> coupons;

        // The list wins when it has entries, and only an empty list falls back to the single
        // coupon. For example, an empty list with a coupon set gives a one-element list, while
        // both set returns the list and drops the coupon. Either way the result is wrapped
        // read-only.
        if (this.coupons != null && !this.coupons.isEmpty()) {
            coupons = this.coupons;
        } else {
            coupons = this.coupon != null ?
                    Collections.singletonList(this.coupon) :
                    Collections.emptyList();
        }

        return Collections.unmodifiableList(coupons);
    }

    public Integer getPoints() {
        return points;
    }

}
