package de.ralmetra.app.android.dao.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.parceler.Parcel;

import de.ralmetra.app.android.profile.store.StoreSearchItem;

/**
 * Parcelable store entity. Opening days come from two sources: the web list from JSON and a
 * database list loaded lazily. A store rebuilt from a parcel or from JSON has no session until a
 * DAO attaches it.
 */
@Parcel
public class Store implements StoreSearchItem {

    /**
     * Gson fills this from the JSON key "openingDays". When it is non-null it takes precedence in
     * getOpeningDays().
     */
    @SerializedName("openingDays")
    private List<OpeningDay> openingDaysWeb;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient StoreDao myDao;

    private String city;
    private Long primaryId;
    /**
     * The JSON "id" goes into storeId, not primaryId. primaryId is only the local row key.
     */
    @SerializedName("id")
    private String storeId;
    private String street;
    private String zipCode;
    private Double latitude;
    private Double longitude;
    private List<OpeningDay> openingDaysDB = null;

    public Store() {
    }

    public Store(String city, Long primaryId, String storeId, String street, String zipCode,
                 Double latitude, Double longitude) {
        this.city = city;
        this.primaryId = primaryId;
        this.storeId = storeId;
        this.street = street;
        this.zipCode = zipCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete(), refresh(), update() and a first
        // getOpeningDaysDB() throw DaoException.
        myDao = daoSession != null ? daoSession.getStoreDao() : null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public String getCity() {
        return city;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public List<OpeningDay> getOpeningDays() {
        // A non-null web list wins even when it is empty. The database is used only when the web
        // list is null, and that path throws if the entity is detached.
        return this.openingDaysWeb != null ? this.openingDaysWeb : this.getOpeningDaysDB();
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<OpeningDay> getOpeningDaysDB() {
        if (openingDaysDB == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query. The first result
            // assigned is kept and the other is discarded.
            List<OpeningDay> openingDaysDBNew = daoSession.getOpeningDayDao()._queryStore_OpeningDaysDB(primaryId);
            synchronized (this) {
                if(openingDaysDB == null) {
                    openingDaysDB = openingDaysDBNew;
                }
            }
        }
        return openingDaysDB;
    }

    public List<OpeningDay> getOpeningDaysWeb() {
        return openingDaysWeb;
    }

    public Long getPrimaryId() {
        return primaryId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStreet() {
        return street;
    }

    public String getZipCode() {
        return zipCode;
    }

    @Override
    public boolean isValid() {
        // Only storeId, city and street must be non-empty. Zip code and coordinates are not
        // checked.
        return !TextUtils.isEmpty(storeId) && !TextUtils.isEmpty(city) &&
                !TextUtils.isEmpty(street);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOpeningDaysDB() {
        // Only the database list is cleared. A non-null openingDaysWeb still shadows it in
        // getOpeningDays().
        openingDaysDB = null;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOpeningDaysWeb(List<OpeningDay> openingDaysWeb) {
        this.openingDaysWeb = openingDaysWeb;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
