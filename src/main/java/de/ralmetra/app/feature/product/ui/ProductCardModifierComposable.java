/*
 * Keeps the product, modifier, color and flag values of one ProductCardKt.PackagingUnitText call
 * so invoke can repeat it with a given Composer. The variant field picks a switch branch, but both
 * branches make the same call, because 1 | changed equals changed | 1.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.android.models.product.ProductOverview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCardModifierComposable implements Function2 {

    public final int variant;

    public final ProductOverview product;

    public final Modifier modifier;

    /**
     * color is a long and reaches PackagingUnitText unchanged.
     */
    public final long color;

    public final int changed;

    public final int defaults;

    public ProductCardModifierComposable(ProductOverview product, Modifier modifier, long color, int changed, int defaults, int variant) {
        this.variant = variant;
        this.product = product;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every variant value, including negative ones, lands in one of the two branches, so the
        // drawn result never depends on it.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // p2 is unboxed and ignored; only the stored flag word, with its lowest bit set,
                // is passed on.
                ProductCardKt.PackagingUnitText(this.product, this.modifier, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ProductCardKt.PackagingUnitText(this.product, this.modifier, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
