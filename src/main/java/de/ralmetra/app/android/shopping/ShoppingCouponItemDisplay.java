/*
 * Wraps one coupon display model as a shopping list row with a fixed view type. Equality and hash
 * code both come from the model alone, so two rows holding equal models count as the same row.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.coupon.CouponDisplayModel;

/**
 * An activated coupon shown in the shopping list (view type 6 of ShoppingAdapter).
 */
public class ShoppingCouponItemDisplay implements ShoppingListItem {

    @NonNull
    private final CouponDisplayModel displayModel;

    public ShoppingCouponItemDisplay(@NonNull final CouponDisplayModel displayModel) {
        this.displayModel = displayModel;
    }

    @NonNull
    public CouponDisplayModel getDisplayModel() {
        return displayModel;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        return displayModel.equals(((ShoppingCouponItemDisplay) o).displayModel);
    }

    @Override
    public int hashCode() {
        return displayModel.hashCode();
    }
}
