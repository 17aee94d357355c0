/*
 * Captures the arguments of one of two composable calls and replays it when invoked with a
 * Composer, returning Unit. The first constructor sets $variant to 0 and targets ProgressBar; the
 * second sets it to 1 and targets ScrollStatusBarProtector. Fields are shared between variants: in
 * variant 1, $modifier holds the ScrollState, $contentDescription the WindowInsets, $progress the
 * height and $changed the plain int value. This is why the Object fields are cast per branch.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBarStatusBarLambda implements Function2 {
    // 0: progress bar, 1: status bar protector
    public final int $variant;
    public final float $progress;
    public final Object $modifier;
    public final long $color;
    public final Object $contentDescription;
    public final int $changed;

    public ProgressBarStatusBarLambda(float progress, Modifier modifier, long color, String contentDescription, int changed) {
        this.$variant = 0;
        this.$progress = progress;
        this.$modifier = modifier;
        this.$color = color;
        this.$contentDescription = contentDescription;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$variant) {
            case 0: {
                Modifier modifier = (Modifier) this.$modifier;
                String contentDescription = (String) this.$contentDescription;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 of the stored mask is set before updateChangedFlags, so a stored 2 becomes
                // 3.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ProgressBarKt.ProgressBar(this.$progress, modifier, this.$color, contentDescription, composer, changed);
                break;
            }
            default: {
                ScrollState scrollState = (ScrollState) this.$modifier;
                WindowInsets insets = (WindowInsets) this.$contentDescription;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // In this variant $changed holds the plain value, so the flags start from 1 and
                // the value is passed to ScrollStatusBarProtector as its second argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                StatusBarProtectorKt.ScrollStatusBarProtector(scrollState, this.$changed, this.$color, this.$progress, insets, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ProgressBarStatusBarLambda(ScrollState scrollState, int value, long color, float height, WindowInsets insets, int changed) {
        this.$variant = 1;
        this.$modifier = scrollState;
        this.$changed = value;
        this.$color = color;
        // The height is stored in the float field that variant 0 uses for progress.
        this.$progress = height;
        this.$contentDescription = insets;
    }
}
