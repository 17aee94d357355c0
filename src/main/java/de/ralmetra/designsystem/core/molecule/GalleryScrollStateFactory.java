/*
 * Supplies a fresh ScrollState whose initial offset is a whole number of item widths, with one
 * extra width when skipLeadingItem is set.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class GalleryScrollStateFactory implements Function0 {
    public final boolean skipLeadingItem;
    public final int index;
    public final int itemWidth;

    public GalleryScrollStateFactory(int index, int itemWidth, boolean skipLeadingItem) {
        this.skipLeadingItem = skipLeadingItem;
        this.index = index;
        this.itemWidth = itemWidth;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: index 2, itemWidth 300, skipLeadingItem true gives (2 + 1) * 300 = 900; with
        // false it gives 600.
        return new ScrollState((this.skipLeadingItem ? this.index + 1 : this.index) * this.itemWidth);
    }
}
