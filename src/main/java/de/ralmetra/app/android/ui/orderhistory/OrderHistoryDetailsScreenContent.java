/*
 * Holds every input of the order details content and, when invoked with a Composer, calls
 * OrderHistoryDetailsContent with them in the same order. State values such as the order details,
 * scroll target, rebuy flag, quantities, products, selected ids, uri and dialog come first, then
 * callbacks, with the two add-to-cart booleans placed between them. Because the call is
 * positional, adding or reordering a parameter means changing the field, the constructor and the
 * invoke call together.
 */
package de.ralmetra.app.android.ui.orderhistory;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.android.models.orderhistory.OrderDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.collections.immutable.ImmutableSet;

public final class OrderHistoryDetailsScreenContent implements Function2 {
    public final OrderDetails orderDetails;
    public final ScrollTo scrollTo;
    /**
     * Every field is only passed through; this class reads none of them itself.
     */
    public final boolean showRebuy;
    public final ImmutableMap quantities;
    public final ImmutableList products;
    public final ImmutableSet selectedIds;
    public final Uri uri;
    /**
     * The dialog value and its dismiss callback are passed as adjacent arguments.
     */
    public final AddToCartEvent.ShowDialog showDialog;
    public final Function0 onDismissDialog;
    public final Function1 onAddAllToCart;
    /**
     * onQuantityChange and onTrackEvent are the two-argument callbacks; the other callbacks except
     * onDismissDialog take one argument.
     */
    public final Function2 onQuantityChange;
    public final Function1 onProductClick;
    public final Function1 isSelectable;
    /**
     * These two booleans sit between isSelectable and onLinkClick in both the constructor and the
     * call; swapping them would still compile, because both are boolean.
     */
    public final boolean addToCartEnabled;
    public final boolean addToCartLoading;
    public final Function1 onLinkClick;
    public final Function1 onAddSelectedToCart;
    public final Function2 onTrackEvent;
    public final Function1 onParcelClick;
    public final Function1 onInvoiceClick;
    public final Function1 onCopyClick;
    public final Function1 onShareClick;

    /**
     * Each argument is stored unchanged in the field of the same name.
     */
    public OrderHistoryDetailsScreenContent(OrderDetails orderDetails, ScrollTo scrollTo, boolean showRebuy, ImmutableMap quantities, ImmutableList products, ImmutableSet selectedIds, Uri uri, AddToCartEvent.ShowDialog showDialog, Function0 onDismissDialog, Function1 onAddAllToCart, Function2 onQuantityChange, Function1 onProductClick, Function1 isSelectable, boolean addToCartEnabled, boolean addToCartLoading, Function1 onLinkClick, Function1 onAddSelectedToCart, Function2 onTrackEvent, Function1 onParcelClick, Function1 onInvoiceClick, Function1 onCopyClick, Function1 onShareClick, int flags) {
        this.orderDetails = orderDetails;
        this.scrollTo = scrollTo;
        this.showRebuy = showRebuy;
        this.quantities = quantities;
        this.products = products;
        this.selectedIds = selectedIds;
        this.uri = uri;
        this.showDialog = showDialog;
        this.onDismissDialog = onDismissDialog;
        this.onAddAllToCart = onAddAllToCart;
        this.onQuantityChange = onQuantityChange;
        this.onProductClick = onProductClick;
        this.isSelectable = isSelectable;
        this.addToCartEnabled = addToCartEnabled;
        this.addToCartLoading = addToCartLoading;
        this.onLinkClick = onLinkClick;
        this.onAddSelectedToCart = onAddSelectedToCart;
        this.onTrackEvent = onTrackEvent;
        this.onParcelClick = onParcelClick;
        this.onInvoiceClick = onInvoiceClick;
        this.onCopyClick = onCopyClick;
        this.onShareClick = onShareClick;
    }

    /**
     * The first mask passed on is built from the constant 1, not from the second argument; the
     * masks of the later parameters (the composable takes 22, three masks) pass 0 (unknown).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        OrderHistoryDetailsScreenKt.OrderHistoryDetailsContent(this.orderDetails, this.scrollTo, this.showRebuy, this.quantities, this.products, this.selectedIds, this.uri, this.showDialog, this.onDismissDialog, this.onAddAllToCart, this.onQuantityChange, this.onProductClick, this.isSelectable, this.addToCartEnabled, this.addToCartLoading, this.onLinkClick, this.onAddSelectedToCart, this.onTrackEvent, this.onParcelClick, this.onInvoiceClick, this.onCopyClick, this.onShareClick, composer, changedFlags, 0, 0);
        return Unit.INSTANCE;
    }
}
