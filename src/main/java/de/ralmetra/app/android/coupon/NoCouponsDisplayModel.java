/*
 * A coupon list item that stands for an empty list in one of three states, compared by that state
 * alone.
 */
package de.ralmetra.app.android.coupon;

public class NoCouponsDisplayModel implements BaseCouponsAdapter.CouponListItem {
    private final State state;

    public NoCouponsDisplayModel(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoCouponsDisplayModel that = (NoCouponsDisplayModel) o;
        return state == that.state;
    }

    @Override
    public int hashCode() {
        // A null state hashes to 0, which fits equals treating two null states as equal.
        return state != null ? state.hashCode() : 0;
    }

    @Override
    public int getViewType() {
        // Every instance reports the fixed view type 555, whatever its state.
        return 555;
    }

    public enum State {
        NO_COUPONS_LOADED,
        CATEGORY_FILTER_ACTIVE,
        NO_CATEGORY_FILTER_ACTIVE
    }
}
