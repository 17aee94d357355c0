/*
 * Holds the arguments of one AmountPicker call and repeats that call when invoked with a Composer
 * as first argument; the second argument is not read. value, min, max and step are forwarded as
 * stored, with no range check here.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountPickerLambda implements Function2 {
    public final int value;
    public final int min;
    public final int max;
    public final int step;
    public final Function2 labelContent;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedExtraFlags;
    public final int changedFlags;

    /**
     * Parameter order differs from field order: changedFlags is the eighth parameter and
     * changedExtraFlags the ninth, so call sites must follow this order.
     */
    public AmountPickerLambda(int value, int min, int max, int step, Function2 labelContent, Modifier modifier, boolean enabled, int changedFlags, int changedExtraFlags) {
        this.value = value;
        this.min = min;
        this.max = max;
        this.step = step;
        this.labelContent = labelContent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedExtraFlags = changedExtraFlags;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Composer composer = (Composer) value;

        // Only changedFlags is modified: bit 0 is set via changedFlags | 1 before
        // updateChangedFlags, e.g. 0 becomes 1, while changedExtraFlags goes through unchanged.
        AmountPickerKt.AmountPicker(
                this.value,
                min,
                max,
                step,
                labelContent,
                modifier,
                enabled,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                changedExtraFlags);

        return Unit.INSTANCE;
    }
}
