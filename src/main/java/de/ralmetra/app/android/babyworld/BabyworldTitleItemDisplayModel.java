/*
 * Immutable model for a section title row, view type 0. It holds a string resource id and an
 * optional filter item that lets the row offer show all.
 */
package de.ralmetra.app.android.babyworld;

public class BabyworldTitleItemDisplayModel implements BabyworldItemDisplayModel {

    private final int titleResId;
    /**
     * May be null, and the title holder then hides show all.
     */
    private final BabyworldFilterItem filterItem;

    BabyworldTitleItemDisplayModel(int titleResId, BabyworldFilterItem filterItem) {
        this.titleResId = titleResId;
        this.filterItem = filterItem;
    }

    BabyworldFilterItem getFilterItem() {
        return filterItem;
    }

    int getTitleResId() {
        return titleResId;
    }

    @Override
    public int getViewType() {
        return 0;
    }

}
