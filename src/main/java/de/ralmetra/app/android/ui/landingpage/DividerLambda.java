/*
 * Wraps one divider so that calling it with a Composer and an Integer flags value runs
 * DividerComponent again for that same divider, as a Kotlin Function2 that returns Unit.
 */
package de.ralmetra.app.android.ui.landingpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.android.models.landingpage.LandingPageComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerLambda implements Function2 {
    public final LandingPageComponent.Divider divider;

    // The flags value is accepted but not stored.
    public DividerLambda(LandingPageComponent.Divider divider, int changed) {
        this.divider = divider;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The changed flags passed on come only from the constant 1, not from flagsArg, so every
        // call gives DividerComponent the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LandingPageScreenKt.DividerComponent(this.divider, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
