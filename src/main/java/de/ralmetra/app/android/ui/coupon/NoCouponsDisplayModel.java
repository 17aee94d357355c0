/*
 * Stands for an empty coupon list and records which of three empty states applies.
 */
package de.ralmetra.app.android.ui.coupon;

public class NoCouponsDisplayModel implements BaseCouponsAdapter.CouponListItem {
    
    public final State state;

    public NoCouponsDisplayModel(State state) {
        this.state = state;
    }

    @Override
    public final int getViewType() {
        // Every state returns this same fixed view type; items are told apart only through equals.
        return 555;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final NoCouponsDisplayModel that = (NoCouponsDisplayModel) o;
        // Enum constants are singletons, so identity here is the same as equals, and two items
        // with the same state are equal.
        return state == that.state;
    }

    @Override
    public final int hashCode() {
        return (state != null ? state.hashCode() : 0);
    }

    public enum State {
        NO_COUPONS_LOADED, FILTER_ACTIVE, NO_FILTER_ACTIVE
    }
}
