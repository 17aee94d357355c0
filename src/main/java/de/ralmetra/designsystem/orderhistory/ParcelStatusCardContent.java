/*
 * Calls ParcelStatusCardKt.ParcelStatusCard again with the first/last flags, step list and
 * modifier captured at construction. The changed value gets bit 0 set and then passes through
 * RecomposeScopeImplKt.updateChangedFlags, while defaults is forwarded as stored. The changed
 * argument given to invoke is unboxed and ignored.
 */
package de.ralmetra.designsystem.orderhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ParcelStatusCardContent implements Function2 {
    public final boolean isFirst;
    public final boolean isLast;
    public final int changed;
    /**
     * Forwarded untouched as the last argument, unlike changed, which is adjusted first.
     */
    public final int defaults;
    public final ImmutableList steps;
    public final Modifier modifier;

    public ParcelStatusCardContent(boolean isFirst, boolean isLast, ImmutableList steps, Modifier modifier, int changed, int defaults) {
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.steps = steps;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        ParcelStatusCardKt.ParcelStatusCard(this.isFirst, this.isLast, this.steps, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
