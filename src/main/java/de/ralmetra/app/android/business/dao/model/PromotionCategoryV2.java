/*
 * Holds one promotion category's values as a plain mutable object, filled either through setters
 * or through the all-arguments constructor in the order currentPage, defaultCategory,
 * hasMoreItems, id, name, productCount, uuid.
 */
package de.ralmetra.app.android.business.dao.model;

/**
 * Entity mapped to table "PROMOTION_CATEGORY_V2".
 */
public class PromotionCategoryV2 {

    /**
     * currentPage and productCount are boxed so they can be null, unlike the two boolean flags,
     * which are false after the no-argument constructor.
     */
    private Integer currentPage;
    private boolean defaultCategory;
    private boolean hasMoreItems;
    private Long id;
    private String name;
    private Integer productCount;
    private String uuid;

    /**
     * Leaves every reference field null and both flags false until the setters fill them in.
     */
    public PromotionCategoryV2() {
    }

    public PromotionCategoryV2(Integer currentPage, boolean defaultCategory, boolean hasMoreItems, Long id, String name, Integer productCount, String uuid) {
        this.currentPage = currentPage;
        this.defaultCategory = defaultCategory;
        this.hasMoreItems = hasMoreItems;
        this.id = id;
        this.name = name;
        this.productCount = productCount;
        this.uuid = uuid;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public boolean getDefaultCategory() {
        return defaultCategory;
    }

    public boolean getHasMoreItems() {
        return hasMoreItems;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setDefaultCategory(boolean defaultCategory) {
        this.defaultCategory = defaultCategory;
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        this.hasMoreItems = hasMoreItems;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
