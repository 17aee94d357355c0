/*
 * Holds everything RebuyProductCard needs for one product and replays it as a Function2 over a
 * Composer and an int. The constructor captures the product, two display switches, three callbacks
 * and $variant. Each invoke copies the fields into locals and hands them to
 * RebuyProductCardKt.RebuyProductCard, together with flags built by updateChangedFlags.
 */
package de.ralmetra.designsystem.orderhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.android.models.orderhistory.RebuyProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RebuyProductCardContent implements Function2 {
    public final int $variant;
    public final RebuyProduct $product;
    public final boolean $showRemoveButton;
    public final boolean $shrinkFitProductImage;
    public final Function1 $onRebuy;
    public final Function1 $onItemClick;
    public final Function1 $onRemove;

    /**
     * Arguments come in the order product, shrinkFitProductImage, showRemoveButton, then onRebuy,
     * onItemClick, onRemove. The two booleans share a type, and so do the three Function1
     * callbacks, so a swapped argument still compiles and silently changes which switch or action
     * is used.
     */
    public RebuyProductCardContent(RebuyProduct product, boolean shrinkFitProductImage, boolean showRemoveButton, Function1 onRebuy, Function1 onItemClick, Function1 onRemove, int changed, int variant) {
        this.$variant = variant;
        this.$product = product;
        this.$shrinkFitProductImage = shrinkFitProductImage;
        this.$showRemoveButton = showRemoveButton;
        this.$onRebuy = onRebuy;
        this.$onItemClick = onItemClick;
        this.$onRemove = onRemove;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        // A first argument that is not a Composer fails this cast with ClassCastException, and a
        // null second argument fails the unboxing below with NullPointerException.
        final Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both branches are identical and each builds its flags from updateChangedFlags(1), so
        // $variant does not change the output.
        switch (variant) {
            case 0: {
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final RebuyProduct product = this.$product;
                final boolean shrinkFitProductImage = this.$shrinkFitProductImage;
                final boolean showRemoveButton = this.$showRemoveButton;
                final Function1 onRebuy = this.$onRebuy;
                final Function1 onItemClick = this.$onItemClick;
                final Function1 onRemove = this.$onRemove;
                // The argument order matches the constructor, not the field declarations, where
                // showRemoveButton comes before shrinkFitProductImage.
                RebuyProductCardKt.RebuyProductCard(product, shrinkFitProductImage, showRemoveButton, onRebuy, onItemClick, onRemove, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final RebuyProduct product = this.$product;
                final boolean shrinkFitProductImage = this.$shrinkFitProductImage;
                final boolean showRemoveButton = this.$showRemoveButton;
                final Function1 onRebuy = this.$onRebuy;
                final Function1 onItemClick = this.$onItemClick;
                final Function1 onRemove = this.$onRemove;
                RebuyProductCardKt.RebuyProductCard(product, shrinkFitProductImage, showRemoveButton, onRebuy, onItemClick, onRemove, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
