/*
 * Plain data holder for one promotion category row, filled and read by PromotionCategoryV2Dao in
 * the column order 0 currentPage to 6 uuid. Wrapper fields map to nullable columns and the two
 * primitive booleans to NOT NULL ones.
 */
package de.ralmetra.app.android.dao.model;

/**
 * Promotion category entity, stored in table "PROMOTION_CATEGORY_V2".
 */
public class PromotionCategoryV2 {

    private Integer currentPage;
    private boolean defaultCategory;
    private boolean hasMoreItems;
    /**
     * Null until the row is inserted, when the DAO writes the generated row id back here.
     */
    private Long id;
    private String name;
    private Integer productCount;
    private String uuid;

    /**
     * Argument order follows the table's column order, which PromotionCategoryV2Dao.readEntity
     * relies on when it calls this constructor positionally.
     */
    public PromotionCategoryV2(Integer currentPage, boolean defaultCategory, boolean hasMoreItems, Long id,
            String name, Integer productCount, String uuid) {
        this.currentPage = currentPage;
        this.defaultCategory = defaultCategory;
        this.hasMoreItems = hasMoreItems;
        this.id = id;
        this.name = name;
        this.productCount = productCount;
        this.uuid = uuid;
    }

    /**
     * Leaves both booleans false and every other field null.
     */
    public PromotionCategoryV2() {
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
