/*
 * Re-runs one of three failure-fallback composables on a FailureFallbackDefaults instance, picked
 * by the variant given to the constructor: 0 runs FailureTitle, 1 runs FailureText and any other
 * value runs FailureImage. Each branch passes the same stored text and the Composer that invoke
 * receives.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FailureFallbackLambda implements Function2 {
    public final int variant;
    public final FailureFallbackDefaults defaults;
    public final String text;
    public final int changedFlags;

    /**
     * variant is not range-checked, so values such as 2, 5 or -1 all reach the FailureImage
     * branch.
     */
    public FailureFallbackLambda(FailureFallbackDefaults failureFallbackDefaults, String text, int changedFlags, int variant) {
        this.variant = variant;
        this.defaults = failureFallbackDefaults;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Number) changed).intValue();
                // The stored changedFlags are sent with the lowest bit set instead of using the
                // changed value given to invoke; for example, a stored 4 becomes 5 before
                // updateChangedFlags.
                this.defaults.FailureTitle(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Number) changed).intValue();
                this.defaults.FailureText(this.text, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                ((Number) changed).intValue();
                this.defaults.FailureImage(this.text, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
