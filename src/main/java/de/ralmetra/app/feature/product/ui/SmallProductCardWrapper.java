/*
 * Stores the arguments of one SmallProductCard call, together with the change and default flags
 * from that call, and replays it when invoked with a Composer. The only input taken from invoke is
 * the Composer; the incoming change value is cast but otherwise ignored. Fresh flags are derived
 * from the stored change value on each invoke.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.android.models.product.ProductOverview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SmallProductCardWrapper implements Function2 {
    public final Function2 $onAddToCartClick;
    public final Function0 $onClick;
    public final Function2 $onAddToCartRequest$inlined;
    public final Function1 $onAddToShoppingListClick$inlined;
    public final Function1 $onRemoveFromShoppingListClick$inlined;
    public final Function1 $onFlagsClick;
    public final boolean $addToCartEnabled;
    /**
     * Captured once; every invoke derives new flags from this stored value, never from the value
     * passed to invoke.
     */
    public final int $$changed;
    /**
     * Forwarded unchanged on every invoke, unlike $$changed.
     */
    public final int $$default;
    public final Modifier $modifier;
    public final ProductOverview $product;
    public final ProductTrackingBehavior $trackingBehavior;

    public SmallProductCardWrapper(ProductOverview product, boolean addToCartEnabled, Function1 onFlagsClick, Function2 onAddToCartRequest, Function1 onAddToShoppingListClick, Function1 onRemoveFromShoppingListClick, Function2 onAddToCartClick, Modifier modifier, ProductTrackingBehavior trackingBehavior, Function0 onClick, int changed, int defaults) {
        this.$product = product;
        this.$addToCartEnabled = addToCartEnabled;
        this.$onFlagsClick = onFlagsClick;
        this.$onAddToCartRequest$inlined = onAddToCartRequest;
        this.$onAddToShoppingListClick$inlined = onAddToShoppingListClick;
        this.$onRemoveFromShoppingListClick$inlined = onRemoveFromShoppingListClick;
        this.$onAddToCartClick = onAddToCartClick;
        this.$modifier = modifier;
        this.$trackingBehavior = trackingBehavior;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // rawChanged must be a non-null Integer, or the cast and getClass call on the next line
        // throw.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Bit 1 is ORed into the flags captured from the original call before they pass through
        // RecomposeScopeImplKt.updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Arguments go out in the constructor's parameter order, not in field declaration order,
        // so reordering fields needs no change here, but reordering SmallProductCard's parameters
        // does.
        SmallProductCardKt.SmallProductCard(this.$product, this.$addToCartEnabled, this.$onFlagsClick, this.$onAddToCartRequest$inlined, this.$onAddToShoppingListClick$inlined, this.$onRemoveFromShoppingListClick$inlined, this.$onAddToCartClick, this.$modifier, this.$trackingBehavior, this.$onClick, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
