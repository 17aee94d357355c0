package de.ralmetra.app.android.business.persistence.store;

import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.dao.model.OpeningDayEntityDao;
import de.ralmetra.app.android.business.dao.model.OpeningTimeEntityDao;
import de.ralmetra.app.android.web.profile.models.OpeningDay;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.parceler.Parcel;

/**
 * Parceled by OpeningDayEntity$$Parcelable, which writes only extra, days, id and storeId.
 * openingTimes and the DAO session are not carried across, so a copy rebuilt from a parcel is
 * detached.
 */
@Parcel
public class OpeningDayEntity {
    private Long id;
    private List<OpeningTimeEntity> openingTimes;
    private Boolean extra;
    private Long storeId;
    private String days;
    /** Used for active entity operations. */
    private transient OpeningDayEntityDao myDao;
    /**
     * Both DAO fields are transient and stay null until __setDaoSession runs, so DAO calls on a
     * fresh or unparceled entity throw.
     */
    private transient DaoSession daoSession;

    public OpeningDayEntity(String days, Boolean extra, Long id, Long storeId) {
        this.days = days;
        this.extra = extra;
        this.id = id;
        this.storeId = storeId;
    }

    public OpeningDayEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getExtra() {
        return this.extra;
    }

    public void setExtra(Boolean extra) {
        this.extra = extra;
    }

    public Long getStoreId() {
        return this.storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getDays() {
        return this.days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OpeningTimeEntity> getOpeningTimes() {
        if (openingTimes == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OpeningTimeEntityDao targetDao = daoSession.getOpeningTimeEntityDao();
            // The query runs outside the lock. The synchronized recheck keeps whichever list was
            // stored first, so a concurrent caller's result is dropped and every caller sees the
            // same list.
            List<OpeningTimeEntity> openingTimesNew = targetDao
                    ._queryOpeningDayEntity_OpeningTimes(id);
            synchronized (this) {
                if (openingTimes == null) {
                    openingTimes = openingTimesNew;
                }
            }
        }
        return openingTimes;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOpeningTimes() {
        openingTimes = null;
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
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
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

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. After that, delete, refresh, update and a first
        // getOpeningTimes all throw DaoException.
        myDao = daoSession != null ? daoSession.getOpeningDayEntityDao() : null;
    }

    /**
     * Leaves id null and openingTimes unset. The model's opening times are not copied here; they
     * are built separately through OpeningTimeEntity.fromWeb.
     */
    public static OpeningDayEntity fromWeb(OpeningDay model, long storeId) {
        OpeningDayEntity entity = new OpeningDayEntity();
        entity.setDays(model.getDays());
        entity.setExtra(model.getExtra());
        entity.setStoreId(storeId);
        return entity;
    }

    /**
     * The same copy from the older web model of an opening day, which has the same fields.
     */
    public static OpeningDayEntity fromWeb(de.ralmetra.app.android.webservices.model.profile.OpeningDay model, long storeId) {
        OpeningDayEntity entity = new OpeningDayEntity();
        entity.setDays(model.getDays());
        entity.setExtra(model.getExtra());
        entity.setStoreId(storeId);
        return entity;
    }
}
