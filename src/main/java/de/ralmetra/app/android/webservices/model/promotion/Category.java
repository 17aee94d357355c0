/*
 * Models one promotion category: an id, a name, a default flag, paging details and its PromotionV2
 * products.
 */
package de.ralmetra.app.android.webservices.model.promotion;

import com.google.gson.annotations.SerializedName;

import de.ralmetra.app.android.dao.model.PromotionV2;

import java.util.List;

public class Category {

    /**
     * default is a Java keyword and cannot name a field, so the Gson annotation maps that JSON key
     * onto defaultCategory.
     */
    @SerializedName( "default" )
    private boolean defaultCategory;

    private String id;

    private String name;

    private Paging paging;

    /**
     * Null until set; there is no empty-list default as in UserProfile's lists.
     */
    private List<PromotionV2> products;

    // Getters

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

    // Setters

    public void setDefaultCategory( final boolean defaultCategory ) {
        this.defaultCategory = defaultCategory;
    }

    public void setId( final String id ) {
        this.id = id;
    }

    public void setName( final String name ) {
        this.name = name;
    }

    public void setPaging( final Paging paging ) {
        this.paging = paging;
    }

    public void setProducts( final List<PromotionV2> products ) {
        this.products = products;
    }
}
