/*
 * Captures the visibility flag, colour, height, window insets and change mask of a
 * StatusBarProtector call and repeats that call when invoked with a Composer, returning Unit.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusBarProtectorLambda implements Function2 {
    public final long $color;
    public final float $height;
    public final WindowInsets $insets;
    public final int $changed;
    public final boolean $visible;

    public StatusBarProtectorLambda(boolean visible, long color, float height, WindowInsets insets, int changed) {
        this.$visible = visible;
        this.$color = color;
        this.$height = height;
        this.$insets = insets;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored mask gets bit 0 set before updateChangedFlags, so for example 0 becomes 1.
        // The incoming mask argument was only cast to Integer and is not read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        StatusBarProtectorKt.StatusBarProtector(this.$visible, this.$color, this.$height, this.$insets, composer, changed);
        return Unit.INSTANCE;
    }
}
