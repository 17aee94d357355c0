package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.dao.model.PromotionPeriod;

import java.util.List;

/**
 * This class represents the root element from the web services,
 * that is a {@link WebPromotion}.
 */
public class WebPromotionRoot {

    /**
     * See {@link WebPromotion} class documentation for details.
     */
    private List<WebPromotion> products;

    /**
     * The promotion period for this list of products deserialized from the JSON
     * response.
     */
    private PromotionPeriod promotionPeriod;

    /**
     * Boolean if today is part of promotion week.
     */
    private boolean promotionWeek;

    /**
     * Get the list of products deserialized from the JSON response
     *
     * @return The list of products deserialized from the JSON response
     */
    public List<WebPromotion> getProducts() {
        // Null when the response held no products.
        return products;
    }

    /**
     * Get the {@link PromotionPeriod} object deserialized from the JSON response
     *
     * @return The {@link PromotionPeriod} object deserialized from the JSON response
     */
    public PromotionPeriod getPromotionPeriod() {
        return promotionPeriod;
    }

    /**
     * Get boolean if today is part of promotion week, deserialized from the JSON response
     *
     * @return The promotion week boolean deserialized from the JSON response
     */
    public boolean isPromotionWeek() {
        // Primitive field, so a response without this value reads as false.
        return promotionWeek;
    }

    public void setProducts(List<WebPromotion> products) {
        this.products = products;
    }

    public void setPromotionPeriod(PromotionPeriod promotionPeriod) {
        this.promotionPeriod = promotionPeriod;
    }

    public void setPromotionWeek(boolean promotionWeek) {
        this.promotionWeek = promotionWeek;
    }
}
