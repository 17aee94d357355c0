/*
 * Holds a category's id, title and promotion list for a product slider, exposing the promotions as
 * the slider's items; getId is extra to the slider interface.
 */
package de.ralmetra.app.android.promotion;

import java.util.List;

class CategoryDisplayModel implements ProductSliderDisplayModel {

    private String id;

    private String title;

    private List<PromotionDisplayModel> promotions;

    CategoryDisplayModel(String id, String title,
                         List<PromotionDisplayModel> promotions) {
        this.id = id;
        this.title = title;
        this.promotions = promotions;
    }

    @Override
    public List<? extends ProductListItem> getItems() {
        return promotions;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
