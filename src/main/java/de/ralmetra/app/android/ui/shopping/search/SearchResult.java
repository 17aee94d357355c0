/*
 * Models one row of the shopping search list: its text, the result set it came from, optional
 * product position info, coupon state, and whether a matching position is already on the shopping
 * list. DiffUtil compares rows in two stages. equals and hashCode identify a row by the Item base
 * equality plus info, set and coupon state. hasSameContent also checks the lazily fetched
 * promotion status and the on-list flag. The shorter constructors work out the on-list flag from
 * the positions an AuditTrailFunction returns.
 */
package de.ralmetra.app.android.ui.shopping.search;

import de.ralmetra.app.android.business.shopping.AuditTrailFunction;
import de.ralmetra.app.android.business.shopping.PromotionStatus;
import de.ralmetra.app.android.models.coupon.CouponDisruptorState;
import de.ralmetra.app.android.models.shopping.ShoppingList;
import de.ralmetra.app.android.ui.shopping.BasicPositionDisplay;
import de.ralmetra.app.android.ui.shopping.SearchResultSet;
import de.ralmetra.app.persistence.util.SearchTextHelper;

import io.reactivex.Maybe;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

import de.ralmetra.app.android.business.shopping.PromotionStatus;

public class SearchResult extends Item implements BasicPositionDisplay {

    public final CouponDisruptorState couponState;
    public final ShoppingList.ProductPositionInfo info;
    public final Supplier promotionSupplier;
    public final SearchResultSet set;

    /**
     * Mutable because SearchStore changes it on copies when an add button is toggled, and
     * hasSameContent then reports the row as changed.
     */
    public boolean onShoppingList;
    /**
     * Null until hasSameContent first resolves it from promotionSupplier, then cached. If the
     * supplier returns null, it is asked again on the next comparison.
     */
    public PromotionStatus promotionStatus;
    public Maybe loader;

    public SearchResult(final String text,
                        final SearchResultSet set,
                        final ShoppingList.ProductPositionInfo info,
                        final boolean onShoppingList,
                        final CouponDisruptorState state,
                        final Supplier supplier,
                        final Maybe loader) {
        super(text);
        this.set = set;
        this.info = info;
        this.onShoppingList = onShoppingList;
        this.couponState = state;
        this.promotionSupplier = supplier;
        this.loader = loader;
    }

    @Override
    public final boolean hasSameContent(final Item other) {
        if (!(other instanceof SearchResult)) {
            return false;
        }
        final SearchResult otherResult = (SearchResult) other;
        if (!Objects.equals(this.couponState, otherResult.couponState)) {
            return false;
        }

        // The promotion status is resolved lazily on first comparison
        if (null == this.promotionStatus) {
            this.promotionStatus = (PromotionStatus) this.promotionSupplier.get();
        }
        final PromotionStatus promotionStatus = this.promotionStatus;
        // The other row's status is cached on that instance too, so a comparison can mutate both
        // objects.
        if (null == otherResult.promotionStatus) {
            otherResult.promotionStatus = (PromotionStatus) otherResult.promotionSupplier.get();
        }

        // Boolean.valueOf(...).equals autoboxes the other flag, so this is a plain equality test
        // of the two on-list flags.
        return Objects.equals(promotionStatus, otherResult.promotionStatus)
                && Boolean.valueOf(this.onShoppingList).equals(otherResult.onShoppingList);
    }

    @Override
    public final Item copy() {
        // The copy shares supplier and loader but not the cached promotionStatus, so it resolves
        // that again on its first comparison.
        return new SearchResult(
                text,
                set,
                info,
                onShoppingList,
                couponState,
                promotionSupplier,
                loader
        );
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        if (!super.equals(other)) {
            return false;
        }

        final SearchResult that = (SearchResult) other;
        // onShoppingList and promotion status are left out here, so a toggled row still counts as
        // the same item and DiffUtil sees only a content change. set is compared by reference.
        return Objects.equals(info, that.info)
                && set == that.set
                && Objects.equals(couponState, that.couponState);
    }

    @Override
    public final CouponDisruptorState getCouponDisruptorState() {
        return couponState;
    }

    @Override
    public final long getId() {
        // Every search result reports -1 as its id and 1 as its quantity, whatever its product.
        return -1;
    }

    @Override
    public final ShoppingList.ProductPositionInfo getProductPositionInfo() {
        return info;
    }

    @Override
    public final int getQuantity() {
        return 1;
    }

    @Override
    public final String getTitle() {
        return text;
    }

    @Override
    public final int getViewType() {
        // View type 0 selects the search result row, while SearchResultsSlider uses 1.
        return 0;
    }

    @Override
    public final int hashCode() {
        // Hashes a subset of the fields equals uses (couponState is omitted), so equal objects
        // still have equal hashes.
        return Objects.hash(super.hashCode(), info, set);
    }

    public SearchResult(final String text,
                        final SearchResultSet set,
                        final ShoppingList.ProductPositionInfo info,
                        final AuditTrailFunction auditTrailFunction,
                        final CouponDisruptorState couponState,
                        final Supplier promotionSupplier) {
        // The on-list flag is computed once, at construction, and loader starts as null.
        this(
                text,
                set,
                info,
                isOnShoppingList(text, set, info, auditTrailFunction),
                couponState,
                promotionSupplier,
                null
        );
    }

    public SearchResult(final String text,
                        final SearchResultSet set,
                        final AuditTrailFunction auditTrailFunction) {
        // A text-only row has no product info and no coupon state, so the on-list check matches
        // only positions whose EAN is null.
        this(
                text,
                set,
                null,
                auditTrailFunction,
                null,
                // No product info, no EAN: never in a promotion.
                () -> PromotionStatus.NOT_IN_PROMOTION
        );
    }

    private static boolean isOnShoppingList(final String text,
                                            final SearchResultSet set,
                                            final ShoppingList.ProductPositionInfo info,
                                            final AuditTrailFunction auditTrailFunction) {
        @SuppressWarnings("ConstantConditions") final String ean = (info != null) ? info.getEan() : null;
        // The audit trail objects are treated as shopping list positions; if they are not, the
        // unchecked cast fails when the predicate reads them.
        @SuppressWarnings("unchecked") final List<ShoppingList.Position> positions = (List<ShoppingList.Position>) auditTrailFunction.getAuditTrailObjects();
        // A position matches when its title equals the text, ignoring case, and its EAN equals the
        // row's EAN. A null EAN matches only positions with a null EAN.
        final Predicate<ShoppingList.Position> predicate = position -> {
            final String textLc = text.toLowerCase();
            final String titleLc = position.getTitle().toLowerCase();
            final boolean nameMatches;
            // For typed input, the title may also equal either normalized spelling of the
            // lowercased text. Other sets need an exact lowercase match.
            if (SearchResultSet.INPUT == set) {
                // Match the raw input as well as its normalized spellings
                final SearchTextHelper.SearchTextNormalization normalization =
                        SearchTextHelper.Companion.buildNormalization(textLc);
                nameMatches = Arrays.asList(textLc, normalization.getFirstNormalization(), normalization.getSecondNormalization())
                        .contains(titleLc);
            } else {
                nameMatches = Objects.equals(textLc, titleLc);
            }
            return nameMatches && Objects.equals(position.getEan(), ean);
        };
        return positions.stream()
                .anyMatch(predicate);
    }

    public interface IsOnShoppingListFunction {
    }
}
