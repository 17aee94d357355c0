/*
 * Acts as a no-argument factory whose behaviour is chosen by variant. Case 0 returns a new
 * FormatterCache on every call.
 */
package de.ralmetra.android.ui.designsystem.util;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

public final class FormatterCacheFactory implements Function0 {
    public final int variant;

    public FormatterCacheFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new FormatterCache();
            default:
                // Every nonzero variant reads the LocalAnimatedVisibilityScope composition local,
                // then always throws IllegalStateException, so this path never returns a value.
                ProvidableCompositionLocal local = NavGraphBuilderWithCompositionLocalKt.getLocalAnimatedVisibilityScope();
                throw new IllegalStateException("No AnimatedVisibilityScope provided");
        }
    }
}
