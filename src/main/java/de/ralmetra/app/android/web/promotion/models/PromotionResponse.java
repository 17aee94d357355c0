/*
 * Pairs a promotion period with its list of categories. Both fields start null and are set only
 * through the setters.
 */
package de.ralmetra.app.android.web.promotion.models;

import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2;

import java.util.List;

public class PromotionResponse {
    private PromotionPeriodV2 promotionPeriod;
    /**
     * Has no default, so getCategories returns null until setCategories is called.
     */
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public PromotionPeriodV2 getPromotionPeriod() {
        return promotionPeriod;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setPromotionPeriod(PromotionPeriodV2 promotionPeriod) {
        this.promotionPeriod = promotionPeriod;
    }
}
