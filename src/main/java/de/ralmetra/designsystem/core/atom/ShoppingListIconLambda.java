/*
 * Captures the active flag, size and both masks of a ShoppingListIcon call and repeats that call
 * when invoked with a Composer, returning Unit.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShoppingListIconLambda implements Function2 {
    public final int $changed;
    public final int $default;
    public final float $size;
    public final boolean $active;

    public ShoppingListIconLambda(boolean active, float size, int changed, int defaultFlags) {
        this.$active = active;
        this.$size = size;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored change mask, so for example 2 becomes 3, while $default is
        // forwarded unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ShoppingListIconKt.ShoppingListIcon(this.$active, this.$size, composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
