/*
 * Stores the full argument set of a GalleryKt.Gallery call (the immutable item list, modifier,
 * header composable, starting index, styles, item width, paging switch and item content) and
 * replays it when invoked with a Composer. The changed flags get their lowest bit set and pass
 * through updateChangedFlags, while defaults is forwarded as is. The variant field selects a
 * branch, but both branches issue the same call, so its value does not alter what is drawn.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class GalleryContent implements Function2 {
    public final int variant;
    public final ImmutableList items;
    public final Modifier modifier;
    public final Function2 header;
    public final int initialIndex;
    public final GalleryStyle style;
    public final GalleryPagingStyle pagingStyle;
    public final int itemWidth;
    public final boolean showPaging;
    public final ComposableLambdaImpl itemContent;
    public final int changed;
    public final int defaults;

    public GalleryContent(ImmutableList items, Modifier modifier, Function2 header, int initialIndex, GalleryStyle style, GalleryPagingStyle pagingStyle, int itemWidth, boolean showPaging, ComposableLambdaImpl itemContent, int changed, int defaults, int variant) {
        this.variant = variant;
        this.items = items;
        this.modifier = modifier;
        this.header = header;
        this.initialIndex = initialIndex;
        this.style = style;
        this.pagingStyle = pagingStyle;
        this.itemWidth = itemWidth;
        this.showPaging = showPaging;
        this.itemContent = itemContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int value = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Case 0 and the default branch are identical; any variant value yields the same Gallery
        // call.
        switch (value) {
            case 0:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Arguments keep the constructor's order, with the composer, the derived flags and
                // defaults appended at the end.
                GalleryKt.Gallery(this.items, this.modifier, this.header, this.initialIndex, this.style, this.pagingStyle, this.itemWidth, this.showPaging, this.itemContent, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GalleryKt.Gallery(this.items, this.modifier, this.header, this.initialIndex, this.style, this.pagingStyle, this.itemWidth, this.showPaging, this.itemContent, composer, defaultFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
