package com.lorrilix.core.db.greendao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * Entity mapped to table "FALLBACK_PRODUCT".
 * A product from the offline product list, used when the backend cannot be reached.
 */
public class FallbackProduct {

    private String id;
    private String name;
    private String unit;
    private Boolean ageRestriction;
    private String theftProtectionDeviceString;
    private String productNumber;
    private String imageHash;

    public FallbackProduct() {
    }

    public FallbackProduct(String id, String name, String unit, Boolean ageRestriction, String theftProtectionDeviceString, String productNumber, String imageHash) {
        this.id = id;
        this.name = name;
        this.unit = unit;
        this.ageRestriction = ageRestriction;
        this.theftProtectionDeviceString = theftProtectionDeviceString;
        this.productNumber = productNumber;
        this.imageHash = imageHash;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Boolean getAgeRestriction() {
        return ageRestriction;
    }

    public void setAgeRestriction(Boolean ageRestriction) {
        this.ageRestriction = ageRestriction;
    }

    public String getTheftProtectionDeviceString() {
        return theftProtectionDeviceString;
    }

    public void setTheftProtectionDeviceString(String theftProtectionDeviceString) {
        this.theftProtectionDeviceString = theftProtectionDeviceString;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getImageHash() {
        return imageHash;
    }

    public void setImageHash(String imageHash) {
        this.imageHash = imageHash;
    }

    private List<EAN> eans;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FallbackProductDao myDao;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<EAN> getEans() {
        if (eans == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EANDao targetDao = daoSession.getEANDao();
            List<EAN> eansNew = targetDao._queryFallbackProduct_Eans(id);
            synchronized (this) {
                if (eans == null) {
                    eans = eansNew;
                }
            }
        }
        return eans;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetEans() {
        eans = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFallbackProductDao() : null;
    }

}
