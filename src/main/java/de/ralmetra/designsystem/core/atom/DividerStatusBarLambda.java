/*
 * Captures the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and a changed mask, then returns Unit. The first constructor sets $variant to 0 for
 * RsmDivider, and the second sets it to 1 for OffsetStatusBarProtector. Both variants share the
 * same fields, so $modifier, $changed and $default hold different values per variant, and invoke
 * casts each one back to the type its branch expects.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerStatusBarLambda implements Function2 {
    // 0: divider, 1: status bar protector
    public final int $variant;
    public final long $color;
    public final int $default;
    public final float $height;
    public final Object $modifier;
    public final int $changed;

    public DividerStatusBarLambda(Modifier modifier, float height, long color, int changed, int defaultFlags) {
        this.$variant = 0;
        this.$modifier = modifier;
        this.$height = height;
        this.$color = color;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$variant) {
            case 0: {
                Modifier modifier = (Modifier) this.$modifier;
                // The mask argument is only cast to Integer on the next line, which throws on null
                // or another type; its value is not read.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is set on the stored caller mask before updateChangedFlags, so a stored
                // mask of 6 becomes 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                RsmDividerKt.RsmDivider(modifier, this.$height, this.$color, composer, changed, this.$default);
                break;
            }
            default: {
                WindowInsets insets = (WindowInsets) this.$modifier;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // In this variant $changed holds firstValue, so the flags are built from 1 alone
                // and firstValue goes to the callee as its first argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                StatusBarProtectorKt.OffsetStatusBarProtector(this.$changed, this.$default, this.$color, this.$height, insets, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public DividerStatusBarLambda(int firstValue, int secondValue, long color, float height, WindowInsets insets, int changed) {
        this.$variant = 1;
        this.$changed = firstValue;
        this.$default = secondValue;
        this.$color = color;
        this.$height = height;
        this.$modifier = insets;
    }
}
