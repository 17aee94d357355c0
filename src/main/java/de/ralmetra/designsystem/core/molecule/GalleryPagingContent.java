/*
 * Replays one of three composables: the GalleryPagingKt dots, plain or blurred, for a
 * GalleryPagingData, or LoadingKt.Loading for a Modifier. The untyped target field holds whichever
 * argument the chosen constructor received, and variant decides both the composable and the cast
 * applied to target, so the two must match.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GalleryPagingContent implements Function2 {
    public final int variant;
    public final Object target;
    public final int flags;

    /**
     * changed is ignored; defaults is kept in flags and later forwarded as the defaults argument
     * of Loading.
     */
    public GalleryPagingContent(Modifier modifier, int changed, int defaults) {
        // variant 4 renders the loading indicator
        this.variant = 4;
        this.target = modifier;
        this.flags = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int value = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Variants 0 and 1 both draw BlackDots, 2 and 3 both draw BlackDotsWithBlur; these cast
        // target to GalleryPagingData, so they work only for instances from the second
        // constructor.
        switch (value) {
            case 0:
                GalleryPagingKt.BlackDots((GalleryPagingData) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                GalleryPagingKt.BlackDots((GalleryPagingData) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                GalleryPagingKt.BlackDotsWithBlur((GalleryPagingData) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                GalleryPagingKt.BlackDotsWithBlur((GalleryPagingData) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                LoadingKt.Loading((Modifier) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Here flags holds the changed value, which the dot branches use with the lowest bit set; a
     * variant above 3 would reach the Modifier cast with a GalleryPagingData target.
     */
    public GalleryPagingContent(GalleryPagingData galleryPagingData, int changed, int variant) {
        this.variant = variant;
        this.target = galleryPagingData;
        this.flags = changed;
    }
}
