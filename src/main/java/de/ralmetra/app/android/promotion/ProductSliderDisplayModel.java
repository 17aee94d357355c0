/*
 * Supplies a slider's title and the items it shows.
 */
package de.ralmetra.app.android.promotion;

import java.util.List;

public interface ProductSliderDisplayModel {
    String getTitle();

    List<? extends ProductListItem> getItems();
}
