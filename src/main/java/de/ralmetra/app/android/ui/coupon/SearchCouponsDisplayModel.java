package de.ralmetra.app.android.ui.coupon;

/**
 * Stands for the coupon search row and holds its query text.
 */
public class SearchCouponsDisplayModel implements BaseCouponsAdapter.CouponListItem {

    public final String query;

    public SearchCouponsDisplayModel(String query) {
        this.query = query;
    }

    @Override
    public final int getViewType() {
        return 444;
    }

    @Override
    public final boolean equals(final Object o) {
        // Any two search items are equal whatever their query, and hashCode agrees by hashing the
        // class name, so a changed query alone never makes two items unequal.
        return o instanceof SearchCouponsDisplayModel;
    }

    @Override
    public final int hashCode() {
        return getClass().getName().hashCode();
    }
}
