/*
 * Stores one row that links a promotion id to a category id. getPromotion and getPromotionCategory
 * load the linked entities through the DaoSession on first use and cache them. Each cached object
 * is paired with a resolved key, so a changed id triggers a fresh load. The object setters keep
 * the id, cached object and resolved key in step. delete, update and refresh hand the entity to
 * the mapping DAO set by __setDaoSession, so the entity must be attached first.
 */
package de.ralmetra.app.dao.model;

import de.greenrobot.dao.DaoException;

public class PromotionCategoryMapping {

    private Long id;
    private Long promotionId;
    private Long categoryId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PromotionCategoryMappingDao myDao;

    private Promotion promotion;
    /**
     * Holds the promotionId value the cached promotion was loaded for; getPromotion compares it
     * with the current promotionId to decide whether the cache is still valid.
     */
    private Long promotion__resolvedKey;

    private PromotionCategory promotionCategory;
    private Long promotionCategory__resolvedKey;

    public PromotionCategoryMapping() {
    }

    public PromotionCategoryMapping(Long id) {
        this.id = id;
    }

    public PromotionCategoryMapping(Long id, Long promotionId, Long categoryId) {
        this.id = id;
        this.promotionId = promotionId;
        this.categoryId = categoryId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so delete, update and refresh throw DaoException until
        // a session is set again.
        myDao = daoSession != null ? daoSession.getPromotionCategoryMappingDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    /** To-one relationship, resolved on first access. */
    public Promotion getPromotion() {
        Long __key = this.promotionId;
        // Reloads when nothing has been resolved yet or the id changed, e.g. resolved key 5 with
        // promotionId set to 8 by setPromotionId. When promotionId is null the resolved key is
        // stored as null, so the condition stays true and the load runs again on every call.
        if (promotion__resolvedKey == null || !promotion__resolvedKey.equals(__key)) {
            // The session is only needed when a load is due; a still-valid cached promotion is
            // returned even from a detached entity.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PromotionDao targetDao = daoSession.getPromotionDao();
            Promotion promotionNew = targetDao.load(__key);
            // The DAO load runs outside the lock; only the cached object and its key are assigned
            // together under it.
            synchronized (this) {
                promotion = promotionNew;
            	promotion__resolvedKey = __key;
            }
        }
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        synchronized (this) {
            this.promotion = promotion;
            promotionId = promotion == null ? null : promotion.getId();
            // Marking the new id as resolved lets the next getPromotion return the passed object
            // without a query. Passing null clears both the id and the key, so the next get goes
            // back to the DAO.
            promotion__resolvedKey = promotionId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public PromotionCategory getPromotionCategory() {
        Long __key = this.categoryId;
        // Same rule as for the promotion, keyed on categoryId.
        if (promotionCategory__resolvedKey == null || !promotionCategory__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PromotionCategoryDao targetDao = daoSession.getPromotionCategoryDao();
            PromotionCategory promotionCategoryNew = targetDao.load(__key);
            synchronized (this) {
                promotionCategory = promotionCategoryNew;
            	promotionCategory__resolvedKey = __key;
            }
        }
        return promotionCategory;
    }

    public void setPromotionCategory(PromotionCategory promotionCategory) {
        synchronized (this) {
            this.promotionCategory = promotionCategory;
            categoryId = promotionCategory == null ? null : promotionCategory.getId();
            // Keeps categoryId and the resolved key equal to the given category's id, so
            // getPromotionCategory skips the lookup.
            promotionCategory__resolvedKey = categoryId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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
