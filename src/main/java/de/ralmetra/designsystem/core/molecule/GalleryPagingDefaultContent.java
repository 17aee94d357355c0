/*
 * Replays GalleryPagingKt.PagingDot for one captured selected state, using the Composer passed to
 * invoke.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GalleryPagingDefaultContent implements Function2 {
    public final boolean selected;

    /**
     * changed is dropped; every rerun uses updateChangedFlags(1) rather than caller-supplied
     * flags.
     */
    public GalleryPagingDefaultContent(boolean selected, int changed) {
        this.selected = selected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        GalleryPagingKt.PagingDot(this.selected, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
