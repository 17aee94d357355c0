/*
 * Bundles a promotion reply: the catalogs, the categories with their products and paging, and a
 * promotion period.
 */
package de.ralmetra.app.android.webservices.model.promotion;

import de.ralmetra.app.android.dao.model.Catalog;
import de.ralmetra.app.android.dao.model.PromotionPeriodV2;

import java.util.List;

public class PromotionResponse {

    /**
     * All three fields start null and stay so until set, so a response missing a part returns null
     * from that getter rather than an empty list.
     */
    private List<Catalog> catalogs;

    private List<Category> categories;

    private PromotionPeriodV2 promotionPeriod;

    // Getters

    public List<Catalog> getCatalogs() {
        return catalogs;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public PromotionPeriodV2 getPromotionPeriod() {
        return promotionPeriod;
    }

    // Setters

    public void setCatalogs( final List<Catalog> catalogs ) {
        this.catalogs = catalogs;
    }

    public void setCategories( final List<Category> categories ) {
        this.categories = categories;
    }

    public void setPromotionPeriod( final PromotionPeriodV2 promotionPeriod ) {
        this.promotionPeriod = promotionPeriod;
    }
}
