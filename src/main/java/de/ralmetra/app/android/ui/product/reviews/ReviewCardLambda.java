/*
 * Draws either a product review or an order details card from one two-argument function, and the
 * constructor used sets kind to pick the target composable. The fields are shared slots: item is
 * the review or the order, and the two callbacks change type with the kind. flag, modifier,
 * changed and defaults go through to either target.
 */
package de.ralmetra.app.android.ui.product.reviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.android.models.orderhistory.OrderDetails;
import de.ralmetra.app.android.models.product.ProductReview;
import de.ralmetra.designsystem.orderhistory.OrderDetailsCardKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewCardLambda implements Function2 {

    // 0 renders a product review, any other value an order details card
    public final int kind;

    public final Object item;

    public final Function firstCallback;

    public final Function secondCallback;

    public final boolean flag;

    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    /**
     * Order details constructor, kind 1: both callbacks are Function1 and reach OrderDetailsCard
     * in the same order.
     */
    public ReviewCardLambda(OrderDetails orderDetails, Function1 firstCallback, Function1 secondCallback, boolean flag, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.item = orderDetails;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The constructors only set 0 or 1, so the default branch serves kind 1; a slot holding
        // the wrong type for its branch throws ClassCastException at the cast.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For a review, flag and modifier come before the Function0 and Function2
                // callbacks; a changed of 4 is passed as updateChangedFlags(5).
                ProductReviewViewKt.ProductReviewView((ProductReview) this.item, this.flag, this.modifier, (Function0) this.firstCallback, (Function2) this.secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                OrderDetailsCardKt.OrderDetailsCard((OrderDetails) this.item, (Function1) this.firstCallback, (Function1) this.secondCallback, this.flag, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Review constructor, kind 0: firstCallback must be a Function0 and secondCallback a Function2
     * over Composer and Integer, to match the casts in invoke.
     */
    public ReviewCardLambda(ProductReview productReview, boolean flag, Modifier modifier, Function0<Unit> firstCallback, Function2<? super Composer, ? super Integer, Unit> secondCallback, int changed, int defaults) {
        this.kind = 0;
        this.item = productReview;
        this.flag = flag;
        this.modifier = modifier;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }
}
