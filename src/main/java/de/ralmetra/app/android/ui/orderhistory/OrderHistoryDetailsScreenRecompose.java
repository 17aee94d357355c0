/*
 * Captures the arguments and change masks of one RebuyProductsSection call, so the same call can
 * be repeated with a new Composer. On invoke it forces the lowest bit of the first mask, passes
 * both masks through updateChangedFlags and calls RebuyProductsSection with the stored values in
 * their original order. Any new parameter of RebuyProductsSection must be added in that same
 * position in the field list, constructor and call.
 */
package de.ralmetra.app.android.ui.orderhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.collections.immutable.ImmutableSet;

public final class OrderHistoryDetailsScreenRecompose implements Function2 {
    public final ImmutableList orderItems;
    public final ImmutableMap quantities;
    public final ImmutableList itemGroups;
    public final ImmutableSet selectedIds;
    public final boolean addToCartEnabled;
    public final ScrollTo scrollTo;
    public final boolean isLoading;
    public final Function1 isSelectable;
    public final Function1 onProductClick;
    public final Function2 onQuantityChange;
    public final Function1 onAddToCart;
    public final Function1 onProductSelect;
    public final Function1 onAddAllToCart;
    public final Function1 onAddSelectedToCart;
    public final Function1 onLinkClick;
    /**
     * First mask as the original call received it.
     */
    public final int changed;
    /**
     * Second mask, for the parameters the first mask does not cover; fifteen values are forwarded,
     * more than one mask holds.
     */
    public final int changedHigh;

    public OrderHistoryDetailsScreenRecompose(ImmutableList orderItems, ImmutableMap quantities, ImmutableList itemGroups, ImmutableSet selectedIds, boolean addToCartEnabled, ScrollTo scrollTo, boolean isLoading, Function1 isSelectable, Function1 onProductClick, Function2 onQuantityChange, Function1 onAddToCart, Function1 onProductSelect, Function1 onAddAllToCart, Function1 onAddSelectedToCart, Function1 onLinkClick, int changed, int changedHigh) {
        this.orderItems = orderItems;
        this.quantities = quantities;
        this.itemGroups = itemGroups;
        this.selectedIds = selectedIds;
        this.addToCartEnabled = addToCartEnabled;
        this.scrollTo = scrollTo;
        this.isLoading = isLoading;
        this.isSelectable = isSelectable;
        this.onProductClick = onProductClick;
        this.onQuantityChange = onQuantityChange;
        this.onAddToCart = onAddToCart;
        this.onProductSelect = onProductSelect;
        this.onAddAllToCart = onAddAllToCart;
        this.onAddSelectedToCart = onAddSelectedToCart;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing in 1 sets the lowest bit, which makes the repeated call run instead of skipping;
        // for example, a stored changed of 6 becomes 7 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask is passed on without that bit, since only the first mask carries it.
        int updatedChangedHigh = RecomposeScopeImplKt.updateChangedFlags(this.changedHigh);
        OrderHistoryDetailsScreenKt.RebuyProductsSection(this.orderItems, this.quantities, this.itemGroups, this.selectedIds, this.addToCartEnabled, this.scrollTo, this.isLoading, this.isSelectable, this.onProductClick, this.onQuantityChange, this.onAddToCart, this.onProductSelect, this.onAddAllToCart, this.onAddSelectedToCart, this.onLinkClick, composer, updatedChanged, updatedChangedHigh);
        return Unit.INSTANCE;
    }
}
