/*
 * Base shopping list item that adds a position's id, product infos and coupons to the title kept
 * by the superclass. The activated-coupon flag is computed once in the constructor from the
 * coupons that CouponUtils keeps as in the wallet. hasCoupons instead checks the list on every
 * call. Equality and hashing use the superclass state plus product infos only.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.util.CouponUtils;

import java.util.List;
import java.util.Objects;

abstract class BasicPositionItemDisplay extends ShoppingListTextItem implements BasicPositionDisplay {

    private final long id;
    private final HasProductInfos productInfos;
    private final List<Coupon> coupons;
    /**
     * Fixed at construction, so later changes to the coupon list do not update it.
     */
    private final boolean hasCouponsFlag;

    BasicPositionItemDisplay(final long id,
                             @NonNull final String title,
                             final HasProductInfos productInfos,
                             final List<Coupon> coupons) {
        super(title);
        this.id = id;
        this.productInfos = productInfos;
        this.coupons = coupons;
        this.hasCouponsFlag = !CouponUtils.filterCouponsInWallet(coupons).isEmpty();
    }

    @Nullable
    @Override
    public HasProductInfos getProductInfos() {
        return productInfos;
    }

    @Override
    public boolean hasCoupons() {
        final List<Coupon> coupons = getCoupons();
        // A null list and an empty list both count as having no coupons.
        return coupons != null && !coupons.isEmpty();
    }

    @Override
    public boolean hasActivatedCoupon() {
        return hasCouponsFlag;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so two different subclasses with identical data are
        // unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final BasicPositionItemDisplay that = (BasicPositionItemDisplay) o;
        // The id and coupons are not compared here, so two items whose superclass parts are equal
        // and whose product infos are equal count as equal even with different ids.
        return Objects.equals(productInfos, that.productInfos);
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with 0 for null product infos, so equal items share a
        // hash.
        return super.hashCode() * 31
                + (productInfos != null ? productInfos.hashCode() : 0);
    }
}
