/*
 * A search hit shown as a list entry, carrying its name, the result set it came from, optional
 * product details and a selected flag. Coupon and promotion states come from suppliers that are
 * asked on first use and then cached. Identity combines Item's equality with product details and
 * result set, while hasSameContent compares coupon state, promotion state and selection, so a diff
 * keeps the row but refreshes it when one of those changes. copy passes on the suppliers and the
 * deferred product-details source but not the cached states.
 */
package de.ralmetra.app.android.shopping.search;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.java.BiFunction;
import de.ralmetra.app.android.core.java.Supplier;
import de.ralmetra.app.android.shopping.BasicPositionDisplay;
import de.ralmetra.app.android.shopping.CouponStatus;
import de.ralmetra.app.android.shopping.HasProductInfos;
import de.ralmetra.app.android.shopping.PromotionStatus;
import de.ralmetra.app.android.shopping.SearchResultSet;

import io.reactivex.Maybe;

import java.util.Objects;

public class SearchResult extends Item<SearchResult> implements BasicPositionDisplay {

    private final SearchResultSet resultSet;
    private final HasProductInfos productInfos;
    private final Supplier<CouponStatus> couponStatusSupplier;
    private final Supplier<PromotionStatus> promotionStatusSupplier;
    /**
     * Null means not fetched yet; a supplier that returns null is asked again on the next read.
     */
    private CouponStatus couponStatus;
    private PromotionStatus promotionStatus;
    /**
     * Deferred source of product details, only stored here and handed on by copy and the getter.
     */
    private Maybe<HasProductInfos> productInfosMaybe;
    private boolean selected;

    public SearchResult(@NonNull String name,
                        @NonNull SearchResultSet resultSet,
                        HasProductInfos productInfos,
                        BiFunction<String, HasProductInfos, Boolean> selectedOrNot,
                        @NonNull Supplier<CouponStatus> couponStatusSupplier,
                        @NonNull Supplier<PromotionStatus> promotionStatusSupplier) {
        // Selection is decided once, at construction, from the name and the details; a null
        // function means not selected.
        this(name,
                resultSet,
                productInfos,
                selectedOrNot != null && selectedOrNot.apply(name, productInfos),
                couponStatusSupplier,
                promotionStatusSupplier,
                null);
    }

    public SearchResult(@NonNull String name,
                        @NonNull SearchResultSet resultSet,
                        HasProductInfos productInfos,
                        boolean selected,
                        @NonNull Supplier<CouponStatus> couponStatusSupplier,
                        @NonNull Supplier<PromotionStatus> promotionStatusSupplier,
                        Maybe<HasProductInfos> productInfosMaybe) {
        super(name);
        this.resultSet = resultSet;
        this.productInfos = productInfos;
        this.selected = selected;
        this.couponStatusSupplier = couponStatusSupplier;
        this.promotionStatusSupplier = promotionStatusSupplier;
        this.productInfosMaybe = productInfosMaybe;
    }

    private CouponStatus getCouponStatus () {
        if (couponStatus == null) {
            couponStatus = couponStatusSupplier.get();
        }
        return couponStatus;
    }

    @Override
    public HasProductInfos getProductInfos () {
        return productInfos;
    }

    @Override
    public boolean hasCoupons() {
        // Both a matching coupon and an activated matching coupon count as having coupons; the
        // first call fills the cache for the second.
        return getCouponStatus() == CouponStatus.MATCHING_COUPON || getCouponStatus() == CouponStatus.ACTIVATED_MATCHING_COUPON;
    }

    @Override
    public boolean hasActivatedCoupon() {
        return getCouponStatus() == CouponStatus.ACTIVATED_MATCHING_COUPON;
    }

    @Override
    public boolean hasSameContent(Object other) {
        if (!(other instanceof SearchResult)) {
            return false;
        }

        SearchResult that = (SearchResult) other;
        // Reading the states calls each object's suppliers if not yet cached; selection is
        // compared by value after autoboxing.
        return  Objects.equals(getCouponStatus(), that.getCouponStatus()) &&
                Objects.equals(getPromotionStatus(), that.getPromotionStatus()) &&
                Objects.equals(selected, that.selected);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SearchResult that = (SearchResult) o;
        // Selection and statuses are left out on purpose of the comparison, so a toggled copy
        // still equals the original and the diff treats it as the same row.
        return Objects.equals(productInfos, that.productInfos) &&
                resultSet == that.resultSet;
    }

    @NonNull
    @Override
    public String getTitle() {
        return getName();
    }


    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal results hash alike.
        return Objects.hash(super.hashCode(), productInfos, resultSet);
    }

    @Override
    public SearchResult copy() {
        // The copy starts with empty caches and asks the suppliers again; its selected flag can be
        // changed without touching this object.
        return new SearchResult(
                getName(),
                this.resultSet,
                this.productInfos,
                this.selected,
                this.couponStatusSupplier,
                this.promotionStatusSupplier,
                this.productInfosMaybe
        );
    }

    @Override
    public int getItemType() {
        // Item type 0 marks product rows among the search entries.
        return 0;
    }

    public Maybe<HasProductInfos> getProductInfosMaybe() {
        return productInfosMaybe;
    }

    public PromotionStatus getPromotionStatus() {
        if (promotionStatus == null) {
            promotionStatus = promotionStatusSupplier.get();
        }
        return promotionStatus;
    }

    @NonNull
    public SearchResultSet getResultSet() {
        return resultSet;
    }

    @Override
    public int getQuantity() {
        // Every search hit reports a quantity of one and, below, a fixed id of -1.
        return 1;
    }

    @Override
    public long getId() {
        return -1;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Used by SearchStore on copies when toggling, leaving the older entries unchanged for the
     * diff.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setProductInfosMaybe(Maybe<HasProductInfos> productInfosMaybe) {
        this.productInfosMaybe = productInfosMaybe;
    }
}
