/*
 * Reruns one of three text composables of a FailureFallbackDefaults instance with the captured
 * text, the Composer handed to invoke and flags derived from the stored changed value; variant
 * picks which one.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FailureFallbackContent implements Function2 {
    public final int variant;
    public final FailureFallbackDefaults defaults;
    public final String text;
    public final int changed;

    /**
     * Argument order differs from field order: variant comes last here.
     */
    public FailureFallbackContent(FailureFallbackDefaults defaults, String text, int changed, int variant) {
        this.variant = variant;
        this.defaults = defaults;
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int value = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Variant 0 draws Headline, 1 draws Message, and any other value, including negatives,
        // falls through to Hint; each branch sets the lowest bit of changed before
        // updateChangedFlags.
        switch (value) {
            case 0:
                int headlineFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.defaults.Headline(this.text, composer, headlineFlags);
                return Unit.INSTANCE;
            case 1:
                int messageFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.defaults.Message(this.text, composer, messageFlags);
                return Unit.INSTANCE;
            default:
                int hintFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.defaults.Hint(this.text, composer, hintFlags);
                return Unit.INSTANCE;
        }
    }
}
