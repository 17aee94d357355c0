package de.ralmetra.app.dao.model;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Promotion entity whose to-many link to categories runs through PromotionCategoryMapping. Prices,
 * amount and unit are kept as text exactly as set.
 */
public class Promotion {

    private Long id;
    private String brandLogoUrl;
    private String brandName;
    private String imageUrl;
    private String name;
    private String amount;
    private String unit;
    private String basicPrice;
    private String salePrice;
    private String ean;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PromotionDao myDao;

    private List<PromotionCategoryMapping> promotionCategoryMappingList;

    public Promotion() {
    }

    public Promotion(Long id) {
        this.id = id;
    }

    public Promotion(Long id, String brandLogoUrl, String brandName, String imageUrl, String name, String amount, String unit, String basicPrice, String salePrice, String ean) {
        this.id = id;
        this.brandLogoUrl = brandLogoUrl;
        this.brandName = brandName;
        this.imageUrl = imageUrl;
        this.name = name;
        this.amount = amount;
        this.unit = unit;
        this.basicPrice = basicPrice;
        this.salePrice = salePrice;
        this.ean = ean;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so delete, update and refresh then throw DaoException.
        myDao = daoSession != null ? daoSession.getPromotionDao() : null;
    }

    public Long getId() {
        return id;
    }

    /**
     * Promotion brand logo - brand image
     */
    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Promotion item image
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public String getBasicPrice() {
        return basicPrice;
    }

    public void setBasicPrice(String basicPrice) {
        this.basicPrice = basicPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PromotionCategoryMapping> getPromotionCategoryMappingList() {
        // Once a list is cached it is returned even after the session is gone. The DaoException is
        // thrown only when a query is still needed.
        if (promotionCategoryMappingList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query. Only the first
            // result stored is kept and returned to both.
            List<PromotionCategoryMapping> promotionCategoryMappingListNew = daoSession.getPromotionCategoryMappingDao()._queryPromotion_PromotionCategoryMappingList(id);
            synchronized (this) {
                if(promotionCategoryMappingList == null) {
                    promotionCategoryMappingList = promotionCategoryMappingListNew;
                }
            }
        }
        return promotionCategoryMappingList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPromotionCategoryMappingList() {
        // The next getPromotionCategoryMappingList call queries again, so mapping rows changed in
        // the database show up.
        promotionCategoryMappingList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only through __setDaoSession with a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
}
