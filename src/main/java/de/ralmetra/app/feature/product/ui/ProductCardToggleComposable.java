/*
 * Keeps the arguments of one ProductCardKt.AddToCartSection call so invoke can repeat it with the
 * Composer it receives. The flag word is computed once, with its lowest bit set, before the switch
 * on variant. Both switch branches then make the identical call, so variant has no effect on what
 * is drawn.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.android.models.product.ProductOverview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCardToggleComposable implements Function2 {

    public final int variant;

    public final ProductOverview product;

    public final boolean enabled;

    public final Function2 onQuantityChange;

    public final int changed;

    public ProductCardToggleComposable(ProductOverview product, boolean enabled, Function2 onQuantityChange, int changed, int variant) {
        this.variant = variant;
        this.product = product;
        this.enabled = enabled;
        this.onQuantityChange = onQuantityChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        ProductOverview product = this.product;
        boolean enabled = this.enabled;
        Function2 onQuantityChange = this.onQuantityChange;
        // A stored changed of 4 reaches updateChangedFlags as 5; an odd value such as 5 stays 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Any variant, including 0, negatives and values above 1, leads to the same
        // AddToCartSection call.
        switch (variant) {
            case 0:
                ProductCardKt.AddToCartSection(product, enabled, onQuantityChange, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                ProductCardKt.AddToCartSection(product, enabled, onQuantityChange, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
