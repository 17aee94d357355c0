/*
 * Stores the arguments of one DiscountDisruptor call so the Compose runtime can run it again.
 * invoke ignores its Integer argument, sets the lowest bit of the recorded changed mask, passes
 * the mask through updateChangedFlags and forwards the value, label, alignment and modifier
 * unchanged.
 */
package de.ralmetra.app.feature.coupon.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiscountDisruptorLambda implements Function2 {

    public final String value;

    public final String label;

    public final DisruptorAlignment alignment;

    public final Modifier modifier;

    public final int changed;

    public DiscountDisruptorLambda(String value, String label, DisruptorAlignment alignment, Modifier modifier, int changed) {
        this.value = value;
        this.label = label;
        this.alignment = alignment;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // With no defaults mask stored, only the changed flags are rebuilt before the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DiscountDisruptorKt.DiscountDisruptor(this.value, this.label, this.alignment, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
