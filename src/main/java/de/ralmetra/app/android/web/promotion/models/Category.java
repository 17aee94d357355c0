/*
 * Models one promotion category: its id and name, whether it is the default category, paging data
 * for its products, and the PromotionV2 items it holds.
 */
package de.ralmetra.app.android.web.promotion.models;

import com.google.gson.annotations.SerializedName;

import de.ralmetra.app.android.business.persistence.promotion.PromotionV2;

import java.util.List;

public class Category {

    private String id;

    private String name;

    private Paging paging;

    /**
     * The JSON names this flag default, which is a Java keyword, so the annotation maps it onto
     * defaultCategory.
     */
    @SerializedName("default")
    private boolean defaultCategory;

    /**
     * Holds PromotionV2 objects from the persistence package directly and stays null until set.
     */
    private List<PromotionV2> products;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Paging getPaging() {
        return paging;
    }

    public List<PromotionV2> getProducts() {
        return products;
    }

    public boolean isDefaultCategory() {
        return defaultCategory;
    }

    public void setDefaultCategory(boolean defaultCategory) {
        this.defaultCategory = defaultCategory;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    public void setProducts(List<PromotionV2> products) {
        this.products = products;
    }
}
