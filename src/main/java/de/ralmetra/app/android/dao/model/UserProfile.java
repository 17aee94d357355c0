/*
 * Holds a user's profile, filled from JSON by Gson, written to Android parcels through
 * UserProfile$$Parcelable, and kept in the database through a UserProfileDao once a DAO session is
 * attached. The store appears twice: storeWeb comes from the JSON key "store", while regularStore
 * is loaded lazily from StoreDao by regularStoreId and cached under the key it was loaded for.
 * getStore prefers storeWeb and falls back to the database only without it. delete, refresh,
 * update and any regularStore load need __setDaoSession to have run with a session, and throw
 * DaoException otherwise.
 */
package de.ralmetra.app.android.dao.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.parceler.Parcel;

@Parcel
public class UserProfile {


    private String accountType;
    /**
     * Primitive, so it defaults to 0 and cannot be null, unlike id.
     */
    private float amountSaved;

    @SerializedName("store")
    private Store storeWeb;
    private String email;
    private String firstName;
    private String gender;
    private Long id;
    private String lastName;
    private int redeemedCoupons;
    /**
     * Cached result of getRegularStore or the value given to setRegularStore; reused only while
     * regularStore__resolvedKey equals regularStoreId.
     */
    private Store regularStore;
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient UserProfileDao myDao;
    /**
     * The regularStoreId that regularStore was loaded or set for; null until the first resolution.
     */
    private transient Long regularStore__resolvedKey;

    /**
     * A primitive long, so an unset id is 0, not null.
     */
    private long regularStoreId;
    private Date dayOfBirth;
    private List<Integer> interests;
    private boolean isBabyweltUser;
    private String zipCode;

    public UserProfile() {
    }

    /**
     * Sets only the plain data fields; storeWeb, regularStore and the session stay null, so the
     * first getRegularStore call has to load the store.
     */
    public UserProfile(Long id, String accountType, String lastName, String firstName,
                       int redeemedCoupons,
                       float amountSaved, String email, String gender, Date dayOfBirth,
                       List<Integer> interests, boolean isBabyweltUser, String zipCode,
                       long regularStoreId) {
        this.id = id;
        this.accountType = accountType;
        this.lastName = lastName;
        this.firstName = firstName;
        this.redeemedCoupons = redeemedCoupons;
        this.amountSaved = amountSaved;
        this.email = email;
        this.gender = gender;
        this.dayOfBirth = dayOfBirth;
        this.interests = interests;
        this.isBabyweltUser = isBabyweltUser;
        this.zipCode = zipCode;
        this.regularStoreId = regularStoreId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity.
        myDao = daoSession != null ? daoSession.getUserProfileDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public String getAccountType() {
        return accountType;
    }

    public float getAmountSaved() {
        return amountSaved;
    }

    public Date getDayOfBirth() {
        return dayOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public List<Integer> getInterests() {
        return interests;
    }

    public boolean getIsBabyweltUser() {
        return isBabyweltUser;
    }

    public String getLastName() {
        return lastName;
    }

    public int getRedeemedCoupons() {
        return redeemedCoupons;
    }

    /** To-one relationship, resolved on first access. */
    public Store getRegularStore() {
        long __key = this.regularStoreId;
        // The cache is reused only when it was resolved for the current regularStoreId; if it was
        // resolved for 5 and the id was later set to 7, this call loads store 7.
        if (regularStore__resolvedKey == null || !regularStore__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoreDao targetDao = daoSession.getStoreDao();
            // The query runs outside the lock; only the assignment of the store and its key is
            // synchronized, so the two are updated together.
            Store storeNew = targetDao.load(__key);
            synchronized (this) {
                regularStore = storeNew;
            	regularStore__resolvedKey = __key;
            }
        }
        return regularStore;
    }

    public long getRegularStoreId() {
        return regularStoreId;
    }

    /** Returns the store found in the web backend if it exists, otherwise returns the store found in the local database. */
    public Store getStore() {
        // The database query inside getRegularStore runs only when storeWeb is null.
        return this.storeWeb != null ? this.storeWeb : this.getRegularStore();
    }

    public Store getStoreWeb() {
        return this.storeWeb;
    }

    public String getZipCode() {
        return zipCode;
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAmountSaved(float amountSaved) {
        this.amountSaved = amountSaved;
    }

    public void setDayOfBirth(Date dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInterests(List<Integer> interests) {
        this.interests = interests;
    }

    public void setIsBabyweltUser(boolean isBabyweltUser) {
        this.isBabyweltUser = isBabyweltUser;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setRedeemedCoupons(int redeemedCoupons) {
        this.redeemedCoupons = redeemedCoupons;
    }

    public void setRegularStore(Store regularStore) {
        // regularStoreId is a primitive long, so the reference cannot be cleared this way.
        if (regularStore == null) {
            throw new DaoException(
                "To-one property 'regularStoreId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.regularStore = regularStore;
            // Copies the store's primary id and marks it resolved, so the next getRegularStore
            // returns this instance without a query.
            regularStoreId = regularStore.getPrimaryId();
            regularStore__resolvedKey = regularStoreId;
        }
    }

    public void setRegularStoreId(long regularStoreId) {
        // Leaves the cached store in place; getRegularStore sees the key mismatch and reloads.
        this.regularStoreId = regularStoreId;
    }

    public void setStoreWeb(Store storeWeb) {
        this.storeWeb = storeWeb;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /** Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
