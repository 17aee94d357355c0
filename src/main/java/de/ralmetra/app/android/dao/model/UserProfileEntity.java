/*
 * Holds a user's profile for local storage and for passing between Android components, as a
 * greenDAO entity that Parceler can also wrap. fromWeb copies the plain fields from a web
 * UserProfile. The regular store, billing addresses and children are not filled in directly; they
 * are loaded on demand through a DaoSession that __setDaoSession attaches. Until a session is
 * attached, delete, refresh and update throw DaoException, and so do the relation getters whenever
 * they need to query. The synchronized blocks guard only the cached relation fields; the DAO
 * queries themselves run outside them.
 */
package de.ralmetra.app.android.dao.model;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.account.ContainsFeatureToggles;
import de.ralmetra.app.android.account.FeatureToggleUtils;
import de.ralmetra.app.android.webservices.model.profile.UserProfile;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.parceler.Parcel;

@Parcel
public class UserProfileEntity implements ContainsFeatureToggles {
    private Long id;
    private String accountType;
    private float amountSaved;
    private Date babyweltExpiryDate;
    private Date dayOfBirth;
    private String email;
    /**
     * A single int produced from the web profile by FeatureToggleUtils.sumEnabledFeatureValues,
     * stored and returned as is.
     */
    private int featureToggles;
    private String firstName;
    private String gender;
    private List<Integer> interests;
    private boolean isBabyweltUser;
    private String lastName;
    private int redeemedCoupons;
    /**
     * Foreign key of the regular store; getRegularStore reloads whenever this differs from
     * regularStore__resolvedKey.
     */
    private long regularStoreId;
    private String zipCode;

    private StoreEntity regularStore;

    /**
     * Null means not loaded yet: the getter queries and caches the list, and resetBillingAddresses
     * sets it back to null.
     */
    private List<AddressEntity> billingAddresses;

    private List<ChildEntity> children;

    /**
     * Helper factory to map web models to DB models.
     */
    public static UserProfileEntity fromWeb(@NonNull final UserProfile userProfile) {
        // Only profile fields are copied: id stays null, regularStoreId stays 0, and no store,
        // addresses or children are set, so relations resolve later through a DAO session.
        final UserProfileEntity entity = new UserProfileEntity();

        entity.setAccountType(userProfile.getAccountType());
        entity.setAmountSaved(userProfile.getAmountSaved());
        entity.setBabyweltExpiryDate(userProfile.getBabyweltExpiryDate());
        entity.setDayOfBirth(userProfile.getDayOfBirth());
        entity.setEmail(userProfile.getEmail());
        entity.setFeatureToggles(
            FeatureToggleUtils.sumEnabledFeatureValues(userProfile));
        entity.setFirstName(userProfile.getFirstName());
        entity.setGender(userProfile.getGender());
        entity.setInterests(userProfile.getInterests());
        entity.setIsBabyweltUser(userProfile.isBabyweltUser());
        entity.setLastName(userProfile.getLastName());
        entity.setRedeemedCoupons(userProfile.getRedeemedCoupons());
        entity.setZipCode(userProfile.getZipCode());

        return entity;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserProfileEntityDao myDao;

    /** Key for which {@link #regularStore} was last loaded. */
    private transient Long regularStore__resolvedKey;

    /**
     * Sets every column-backed field but leaves the store, the lists and the session unset; these
     * are filled lazily or by __setDaoSession.
     */
    public UserProfileEntity(final String accountType, final float amountSaved,
        final Date babyweltExpiryDate, final Date dayOfBirth, final String email,
        final int featureToggles, final String firstName, final String gender,
        final Long id, final List<Integer> interests, final boolean isBabyweltUser,
        final String lastName, final int redeemedCoupons, final long regularStoreId,
        final String zipCode) {
        this.accountType = accountType;
        this.amountSaved = amountSaved;
        this.babyweltExpiryDate = babyweltExpiryDate;
        this.dayOfBirth = dayOfBirth;
        this.email = email;
        this.featureToggles = featureToggles;
        this.firstName = firstName;
        this.gender = gender;
        this.id = id;
        this.interests = interests;
        this.isBabyweltUser = isBabyweltUser;
        this.lastName = lastName;
        this.redeemedCoupons = redeemedCoupons;
        this.regularStoreId = regularStoreId;
        this.zipCode = zipCode;
    }

    public UserProfileEntity() {
    }

    public String getAccountType() {
        return this.accountType;
    }

    public float getAmountSaved() {
        return this.amountSaved;
    }

    public Date getBabyweltExpiryDate() {
        return this.babyweltExpiryDate;
    }

    public Date getDayOfBirth() {
        return this.dayOfBirth;
    }

    public String getEmail() {
        return this.email;
    }

    public int getFeatureToggles() {
        return this.featureToggles;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getGender() {
        return this.gender;
    }

    public Long getId() {
        return this.id;
    }

    public List<Integer> getInterests() {
        return this.interests;
    }

    public boolean getIsBabyweltUser() {
        return this.isBabyweltUser;
    }

    public String getLastName() {
        return this.lastName;
    }

    public int getRedeemedCoupons() {
        return this.redeemedCoupons;
    }

    public long getRegularStoreId() {
        return this.regularStoreId;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public void setAccountType(final String accountType) {
        this.accountType = accountType;
    }

    public void setAmountSaved(final float amountSaved) {
        this.amountSaved = amountSaved;
    }

    public void setBabyweltExpiryDate(final Date babyweltExpiryDate) {
        this.babyweltExpiryDate = babyweltExpiryDate;
    }

    public void setDayOfBirth(final Date dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setFeatureToggles(final int featureToggles) {
        this.featureToggles = featureToggles;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setGender(final String gender) {
        this.gender = gender;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setInterests(final List<Integer> interests) {
        this.interests = interests;
    }

    public void setIsBabyweltUser(final boolean isBabyweltUser) {
        this.isBabyweltUser = isBabyweltUser;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setRedeemedCoupons(final int redeemedCoupons) {
        this.redeemedCoupons = redeemedCoupons;
    }

    public void setRegularStoreId(final long regularStoreId) {
        this.regularStoreId = regularStoreId;
    }

    public void setZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }

    /** To-one relationship, resolved on first access. */
    public StoreEntity getRegularStore() {
        final long __key = this.regularStoreId;
        // Loads when nothing is cached yet or regularStoreId changed since the last load. For
        // example, with the store resolved for 5, calling setRegularStoreId(7) makes the next call
        // load 7, while a second call with 7 returns the cache without needing the session.
        if (regularStore__resolvedKey == null || !regularStore__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final StoreEntityDao targetDao = daoSession.getStoreEntityDao();
            // The lookup runs outside the lock; greenDAO's load returns null when no store row has
            // this key, and that null is cached.
            final StoreEntity regularStoreNew = targetDao.load(__key);
            // The store and the key it was loaded for are set together under the lock.
            synchronized (this) {
                regularStore = regularStoreNew;
                regularStore__resolvedKey = __key;
            }
        }
        return regularStore;
    }

    public void setRegularStore(final StoreEntity regularStore) {
        // Null is refused because regularStoreId is a primitive long with no null value, matching
        // the not-null constraint named in the message.
        if (regularStore == null) {
            throw new DaoException(
                "To-one property 'regularStoreId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.regularStore = regularStore;
            // Copying the store's key and marking it resolved keeps the next getRegularStore from
            // querying again.
            regularStoreId = regularStore.getPrimaryId();
            regularStore__resolvedKey = regularStoreId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Asks the DAO only when a new
     * or an unresolved result is needed.
     */
    public List<AddressEntity> getBillingAddresses() {
        if (billingAddresses == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final AddressEntityDao targetDao = daoSession.getAddressEntityDao();
            // Addresses are looked up by this profile's id as the owner key.
            final List<AddressEntity> billingAddressesNew = targetDao
                    ._queryUserProfileEntity_BillingAddresses(id);
            synchronized (this) {
                // Checked again inside the lock, so if two threads query at once the first list
                // assigned wins and both callers return that same list.
                if (billingAddresses == null) {
                    billingAddresses = billingAddressesNew;
                }
            }
        }
        return billingAddresses;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetBillingAddresses() {
        // Runs under the same lock as the getter's assignment; the next getBillingAddresses
        // queries afresh, while lists returned earlier are not touched.
        billingAddresses = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Asks the DAO only when a new
     * or an unresolved result is needed.
     */
    public List<ChildEntity> getChildren() {
        // Same cached-on-first-use scheme as getBillingAddresses, with children looked up by this
        // profile's id.
        if (children == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final ChildEntityDao targetDao = daoSession.getChildEntityDao();
            final List<ChildEntity> childrenNew = targetDao._queryUserProfileEntity_Children(id);
            synchronized (this) {
                if (children == null) {
                    children = childrenNew;
                }
            }
        }
        return children;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetChildren() {
        // The next getChildren call queries again.
        children = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity
     * context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so delete, refresh and update all fail on an
        // entity that was never attached or was detached with null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity
     * context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity
     * context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void __setDaoSession(final DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: both references become null, so later queries and
        // writes through this entity throw DaoException.
        myDao = daoSession != null ? daoSession.getUserProfileEntityDao() : null;
    }

}
