/*
 * Captures the full argument set of RebuyProductCardKt.CouponRebuyProductCard and replays it as a
 * Function2 over a Composer and an int. That set includes the coupon state, five Function1
 * callbacks, a Function2 of product actions and a Modifier. Unlike the sibling wrappers there is
 * no $variant switch: invoke always makes the one call, and the stored $$changed value feeds its
 * flags.
 */
package de.ralmetra.designsystem.orderhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.android.models.coupon.CouponDisruptorState;
import de.ralmetra.app.android.models.orderhistory.RebuyProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RebuyProductCardWithCoupon implements Function2 {
    /**
     * The caller's changed flags, kept so that every invoke derives its flags from the same value.
     */
    public final int $$changed;
    public final RebuyProduct $product;
    public final Function2 $productActions;
    public final Modifier $rebuyCardModifier;
    public final boolean $shrinkFitProductImage;
    public final Function1 $onCouponClick;
    public final CouponDisruptorState $couponState;
    public final boolean $showRemoveButton;
    public final Function1 $onRebuy;
    public final Function1 $onDetails;
    public final Function1 $onItemClick;
    public final Function1 $onRemove;

    /**
     * Twelve positional parameters arrive in a different order from the fields. Five of them share
     * the Function1 type, so passing onDetails where onCouponClick belongs still compiles and
     * quietly swaps the two actions.
     */
    public RebuyProductCardWithCoupon(RebuyProduct product, CouponDisruptorState couponState, boolean shrinkFitProductImage, boolean showRemoveButton, Function1 onRebuy, Function1 onItemClick, Function2 productActions, Function1 onDetails, Function1 onCouponClick, Function1 onRemove, Modifier rebuyCardModifier, int changed) {
        this.$product = product;
        this.$couponState = couponState;
        this.$shrinkFitProductImage = shrinkFitProductImage;
        this.$showRemoveButton = showRemoveButton;
        this.$onRebuy = onRebuy;
        this.$onItemClick = onItemClick;
        this.$productActions = productActions;
        this.$onDetails = onDetails;
        this.$onCouponClick = onCouponClick;
        this.$onRemove = onRemove;
        this.$rebuyCardModifier = rebuyCardModifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here, and a null
        // second argument throws NullPointerException when unboxed.
        final Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets the lowest bit before updateChangedFlags sees the value: a stored 6
        // becomes 7, while a stored 7 stays 7.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        final RebuyProduct product = this.$product;
        final CouponDisruptorState couponState = this.$couponState;
        final boolean shrinkFitProductImage = this.$shrinkFitProductImage;
        final boolean showRemoveButton = this.$showRemoveButton;
        final Function1 onRebuy = this.$onRebuy;
        final Function1 onItemClick = this.$onItemClick;
        final Function2 productActions = this.$productActions;
        final Function1 onDetails = this.$onDetails;
        final Function1 onCouponClick = this.$onCouponClick;
        final Function1 onRemove = this.$onRemove;
        final Modifier modifier = this.$rebuyCardModifier;
        // Arguments follow the constructor's order, with the Modifier last before the composer and
        // the flags.
        RebuyProductCardKt.CouponRebuyProductCard(product, couponState, shrinkFitProductImage, showRemoveButton, onRebuy, onItemClick, productActions, onDetails, onCouponClick, onRemove, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
