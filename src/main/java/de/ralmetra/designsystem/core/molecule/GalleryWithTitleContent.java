/*
 * Captures the arguments of a GalleryKt.GalleryWithTitle call (item list, modifier, title text,
 * starting index, gallery and paging styles, item width and item content) and replays them when
 * invoked with a Composer. Unlike GalleryContent it takes a plain title string and has no header
 * composable, paging switch or variant.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class GalleryWithTitleContent implements Function2 {
    public final ImmutableList items;
    public final Modifier modifier;
    public final String title;
    public final int initialIndex;
    public final GalleryStyle style;
    public final GalleryPagingStyle pagingStyle;
    public final int itemWidth;
    public final ComposableLambdaImpl itemContent;
    public final int changed;
    public final int defaults;

    public GalleryWithTitleContent(ImmutableList items, Modifier modifier, String title, int initialIndex, GalleryStyle style, GalleryPagingStyle pagingStyle, int itemWidth, ComposableLambdaImpl itemContent, int changed, int defaults) {
        this.items = items;
        this.modifier = modifier;
        this.title = title;
        this.initialIndex = initialIndex;
        this.style = style;
        this.pagingStyle = pagingStyle;
        this.itemWidth = itemWidth;
        this.itemContent = itemContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of changed is forced on before updateChangedFlags; defaults is passed
        // through untouched as the final argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GalleryKt.GalleryWithTitle(this.items, this.modifier, this.title, this.initialIndex, this.style, this.pagingStyle, this.itemWidth, this.itemContent, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
