/*
 * Keeps a color and a flag word so invoke can repeat a ProductCardKt.ColorSwatch call with the
 * given Composer, setting the flag word's lowest bit first.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductIdCardComposable implements Function2 {

    public final long color;

    public final int changed;

    /**
     * The constructor takes changed before color, the reverse of ColorSwatch's argument order.
     */
    public ProductIdCardComposable(int changed, long color) {
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        ProductCardKt.ColorSwatch(this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
