/*
 * Replays one call of ReturnProductsCardKt.ReturnProductsCard as a Function2 over a Composer and
 * an int, using a stored Uri, a stored Modifier and two stored flag values.
 */
package de.ralmetra.designsystem.orderhistory;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReturnProductsCardContent implements Function2 {
    public final Uri $uri;
    public final Modifier $modifier;
    public final int $$changed;
    /**
     * Passed as the last argument, after the composer and the adjusted changed flags.
     */
    public final int $$default;

    public ReturnProductsCardContent(Uri uri, Modifier modifier, int changed, int defaults) {
        this.$uri = uri;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        final Uri uri = this.$uri;
        final Modifier modifier = this.$modifier;
        final int changed = this.$$changed;
        final int defaults = this.$$default;
        // Only $$changed is OR-ed with 1 before updateChangedFlags, so a stored 0 arrives as
        // updateChangedFlags(1); $$default is passed through unchanged.
        ReturnProductsCardKt.ReturnProductsCard(uri, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
