package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.android.ui.shimmer.ShimmerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs the scope's ShimmerBox with the captured width fraction and modifier, passing changed
 * bits with the low bit set and updated by updateChangedFlags.
 */
public final class ShimmerPlaceholder implements Function2 {
    public final ShimmerScope shimmerScope;
    public final Modifier modifier;
    public final float widthFraction;
    public final int changedFlags;

    public ShimmerPlaceholder(ShimmerScope shimmerScope, Modifier modifier, float widthFraction, int changedFlags) {
        this.shimmerScope = shimmerScope;
        this.modifier = modifier;
        this.widthFraction = widthFraction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer1 = (Composer) composer;
        ((Integer) i).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // ShimmerBox takes the flags before the composer and modifier, an order that differs from
        // the other calls here.
        this.shimmerScope.ShimmerBox(this.widthFraction, changed, composer1, this.modifier);
        return Unit.INSTANCE;
    }
}
