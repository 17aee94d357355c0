/*
 * Captures the arguments of a TrackedProgressBar call (progress value, modifier, three colours and
 * content description) and repeats that call when invoked with a Composer, returning Unit.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBarLambda implements Function2 {
    public final long $color;
    public final String $contentDescription;
    public final Modifier $modifier;
    public final float $progress;
    public final long $trackColor;
    public final long $secondaryColor;

    public ProgressBarLambda(float progress, Modifier modifier, long color, long trackColor, long secondaryColor, String contentDescription, int changed) {
        this.$progress = progress;
        this.$modifier = modifier;
        this.$color = color;
        this.$trackColor = trackColor;
        this.$secondaryColor = secondaryColor;
        this.$contentDescription = contentDescription;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The mask argument is only cast to Integer, throwing on null or another type. The changed
        // flags come from updateChangedFlags(1), since the constructor's changed value is not
        // stored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ProgressBarKt.TrackedProgressBar(this.$progress, this.$modifier, this.$color, this.$trackColor, this.$secondaryColor, this.$contentDescription, composer, changed);
        return Unit.INSTANCE;
    }
}
