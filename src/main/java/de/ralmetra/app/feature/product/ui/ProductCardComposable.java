/*
 * Holds every argument of one ProductCard call so the card can be run again later as a function of
 * a Composer and an int. The constructor stores the fifteen values unchanged. invoke reads them
 * back and passes them to ProductCardKt.ProductCard in the same order, with the Composer placed
 * after onShown and the three flag words after it. No field is ever reassigned, so repeated calls
 * pass the same values apart from the Composer.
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

public final class ProductCardComposable implements Function2 {

    public final ProductOverview product;

    public final boolean compact;

    public final Function1 onClick;

    public final Function2 onFlagClick;

    public final Function1 onAddToCart;

    public final Function1 onFavoriteClick;

    public final Function2 onQuantityChange;

    public final Function1 onRemove;

    public final Function2 onReviewClick;

    public final Modifier modifier;

    public final ProductTrackingBehavior trackingBehavior;

    public final Function0 onShown;
    /**
     * changed and changed1 are separate flag words given at construction; invoke runs both through
     * updateChangedFlags instead of passing them on directly.
     */
    public final int changed;
    public final int changed1;
    /**
     * defaults is passed as the last ProductCard argument without any change.
     */
    public final int defaults;

    public ProductCardComposable(ProductOverview product, boolean compact, Function1 onClick, Function2 onFlagClick, Function1 onAddToCart, Function1 onFavoriteClick, Function2 onQuantityChange, Function1 onRemove, Function2 onReviewClick, Modifier modifier, ProductTrackingBehavior trackingBehavior, Function0 onShown, int changed, int changed1, int defaults) {
        this.product = product;
        this.compact = compact;
        this.onClick = onClick;
        this.onFlagClick = onFlagClick;
        this.onAddToCart = onAddToCart;
        this.onFavoriteClick = onFavoriteClick;
        this.onQuantityChange = onQuantityChange;
        this.onRemove = onRemove;
        this.onReviewClick = onReviewClick;
        this.modifier = modifier;
        this.trackingBehavior = trackingBehavior;
        this.onShown = onShown;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer, or the cast or unboxing throws; the int
        // value is read and then ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        ProductOverview product = this.product;
        boolean compact = this.compact;
        Function1 onClick = this.onClick;
        Function2 onFlagClick = this.onFlagClick;
        Function1 onAddToCart = this.onAddToCart;
        Function1 onFavoriteClick = this.onFavoriteClick;
        Function2 onQuantityChange = this.onQuantityChange;
        Function1 onRemove = this.onRemove;
        Function2 onReviewClick = this.onReviewClick;
        Modifier modifier = this.modifier;
        ProductTrackingBehavior trackingBehavior = this.trackingBehavior;
        Function0 onShown = this.onShown;
        // Only the first flag word gets its lowest bit set before updateChangedFlags: a stored
        // changed of 0b110 becomes 0b111, while changed1 goes through as stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The call order matches the constructor order, so a new ProductCard parameter has to be
        // added at the same position in the constructor, the fields and this call.
        ProductCardKt.ProductCard(product, compact, onClick, onFlagClick, onAddToCart, onFavoriteClick, onQuantityChange, onRemove, onReviewClick, modifier, trackingBehavior, onShown, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
