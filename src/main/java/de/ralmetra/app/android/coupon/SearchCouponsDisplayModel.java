/*
 * Carries a search query as one coupon list item with view type 444.
 */
package de.ralmetra.app.android.coupon;

import androidx.annotation.Nullable;

public class SearchCouponsDisplayModel implements BaseCouponsAdapter.CouponListItem {

    private final String query;

    public SearchCouponsDisplayModel(String query) {
        this.query = query;
    }

    /**
     * Any two instances are equal whatever their query, and hashCode uses only the class name to
     * match that.
     */
    @Override public boolean equals(@Nullable Object obj) {
        return obj instanceof SearchCouponsDisplayModel;
    }

    @Override public int hashCode() {
        return getClass().getName().hashCode();
    }

    @Override public int getViewType() {
        return 444;
    }

    String getQuery() {
        return query;
    }
}
