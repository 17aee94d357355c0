package de.ralmetra.app.android.business.persistence.store;

import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.dao.model.OpeningDayEntityDao;
import de.ralmetra.app.android.business.dao.model.StoreEntityDao;
import de.ralmetra.app.android.webservices.model.profile.Store;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "STORE": a store with its opening days (OpeningDayEntity.storeId).
 */
public class StoreEntity {

    private Long storeId;
    private String city;
    private float latitude;
    private float longitude;
    private String street;
    private String zipCode;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient StoreEntityDao myDao;

    private List<OpeningDayEntity> openingDays;

    public StoreEntity() {
    }

    public StoreEntity(Long storeId) {
        this.storeId = storeId;
    }

    public StoreEntity(Long storeId, String city, float latitude, float longitude, String street, String zipCode) {
        this.storeId = storeId;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = street;
        this.zipCode = zipCode;
    }

    /** called by internal mechanisms, do not call yourself. */
    /**
     * A new entity with the store's fields; the web id becomes the key, so it must be numeric.
     * Opening days are stored apart, with the key as their store id.
     */
    public static StoreEntity fromWeb(Store store) {
        return new StoreEntity(Long.valueOf(store.getStoreId()), store.getCity(), (float) store.getLatitude(),
                (float) store.getLongitude(), store.getStreet(), store.getZipCode());
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStoreEntityDao() : null;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OpeningDayEntity> getOpeningDays() {
        if (openingDays == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OpeningDayEntityDao targetDao = daoSession.getOpeningDayEntityDao();
            List<OpeningDayEntity> openingDaysNew = targetDao._queryStoreEntity_OpeningDays(storeId);
            synchronized (this) {
                if (openingDays == null) {
                    openingDays = openingDaysNew;
                }
            }
        }
        return openingDays;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOpeningDays() {
        openingDays = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
