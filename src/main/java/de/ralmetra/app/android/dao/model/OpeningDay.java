package de.ralmetra.app.android.dao.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import org.greenrobot.greendao.DaoException;
import org.parceler.Parcel;

/**
 * Parceler serializes this class through OpeningDay$$Parcelable. Only the fields that class writes
 * survive a parcel round trip.
 */
@Parcel
public class OpeningDay {

    private String days;
    private Boolean extra;
    private Long id;
    private Long storeId;

    /**
     * Gson fills this list from the "openingTime" key of the web response. It has no column in
     * OPENING_DAY, so the DAO never stores it.
     */
    @SerializedName(value = "openingTime")
    private List<OpeningTime> openingTimeWeb;
    /**
     * Lazily loaded cache of the OPENING_TIME rows whose openingDayId equals id. Null means not
     * loaded yet.
     */
    private List<OpeningTime> openingTimeDB = null;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OpeningDayDao myDao;

    public OpeningDay() {
    }

    public OpeningDay(String days, Boolean extra, Long id, Long storeId) {
        this.days = days;
        this.extra = extra;
        this.id = id;
        this.storeId = storeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, so delete, refresh, update and the database lookup
        // all throw afterwards.
        myDao = daoSession != null ? daoSession.getOpeningDayDao() : null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public String getDays() {

        return days;
    }

    public Boolean getExtra() {
        return extra;
    }

    public Long getId() {
        return id;
    }

    /**
     * If openingTime received from web then it is sent otherwise information from DB is received.
     */
    public List<OpeningTime> getOpeningTime() {
        // Web data wins whenever it is present, even if it is empty. Only a null web list falls
        // back to the database, which needs an attached session.
        if (openingTimeWeb != null) {
            return  openingTimeWeb;
        }else {
            return getOpeningTimeDB();
        }
    }

    /**
     * To resolve a to-many relationship, this method loads the data only once and then caches it
     */
    public List<OpeningTime> getOpeningTimeDB() {
        if (openingTimeDB == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final OpeningTimeDao openingDayDao = daoSession.getOpeningTimeDao();
            // The query runs outside the lock, so two threads may both load. The check inside the
            // lock keeps only the first result.
            final List<OpeningTime> openingTimeDBNew = openingDayDao._queryOpeningDay_OpeningTimeDB(id);
            synchronized (this) {
                if (openingTimeDB == null) {
                    openingTimeDB = openingTimeDBNew;
                }
            }
        }
        return openingTimeDB;
    }

    /**
     * openingTime  Receives information from web
     */
    public List<OpeningTime> getOpeningTimeWeb() {
        return openingTimeWeb;
    }

    public Long getStoreId() {
        return storeId;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOpeningTimeDB() {
        openingTimeDB = null;
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setExtra(Boolean extra) {
        this.extra = extra;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOpeningTimeWeb(List<OpeningTime> openingTime) {
        this.openingTimeWeb = openingTime;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * The days followed by each of their opening times.
     */
    @Override
    public String toString() {
        StringBuilder openingNewTime = new StringBuilder();
        openingNewTime.append(days);
        // Calls getOpeningTime, so a detached day with no web list throws here. Example output:
        // "Mo-Fr | from 08:00 to 20:00".
        for (OpeningTime item : getOpeningTime()) {
            openingNewTime.append(item.toString());
        }
        return openingNewTime.toString();
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
