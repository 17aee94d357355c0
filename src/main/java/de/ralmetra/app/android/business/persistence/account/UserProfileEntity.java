/*
 * Holds a user's profile as a greenDAO entity that can also be parceled through Parceler.
 * Instances come from the column constructor, or from fromWeb, which copies one of two web models
 * and leaves id, regularStoreId and the regular store unset. The billing addresses, children and
 * regular store are loaded lazily through a DaoSession given by __setDaoSession. Without that
 * session, these getters and delete, refresh and update throw DaoException. Feature toggles are
 * kept as a single int produced by FeatureToggleUtils.
 */
package de.ralmetra.app.android.business.persistence.account;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.account.ContainsFeatureToggles;
import de.ralmetra.app.android.business.account.FeatureToggleUtils;
import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.dao.model.UserProfileEntityDao;
import de.ralmetra.app.android.business.persistence.address.Address;
import de.ralmetra.app.android.business.persistence.store.StoreEntity;
import de.ralmetra.app.android.web.profile.models.UserProfile;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.parceler.Parcel;

@Parcel
public class UserProfileEntity implements ContainsFeatureToggles {

    /**
     * Null until assigned; the to-many getters pass it as the foreign key of their queries.
     */
    private Long id;

    private String accountType;

    private float amountSaved;

    private Date babyweltExpiryDate;

    private Date dayOfBirth;

    private String email;

    /**
     * Bit field built by FeatureToggleUtils.toBitField from the web model.
     */
    private int featureToggles;

    private String firstName;

    private String gender;

    private List<Integer> interests;

    private boolean isBabyweltUser;

    private String lastName;

    private int redeemedCoupons;

    /**
     * Key of the StoreEntity loaded by getRegularStore; being primitive, it is 0 on an entity
     * built by fromWeb.
     */
    private long regularStoreId;

    /**
     * Cached store, valid only while regularStore__resolvedKey equals regularStoreId.
     */
    private StoreEntity regularStore;

    private String zipCode;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserProfileEntityDao myDao;
    /**
     * Key the cached regularStore was loaded for; null means it was never loaded.
     */
    private transient Long regularStore__resolvedKey;

    /**
     * Null means not yet queried or reset; the getter fills it on next access.
     */
    private List<Address> billingAddresses;

    private List<ChildEntity> children;

    public UserProfileEntity() {
    }

    /**
     * Sets the stored columns only; relations stay unloaded and the DAO session must be attached
     * separately.
     */
    public UserProfileEntity(String accountType, float amountSaved, Date babyweltExpiryDate, Date dayOfBirth,
                             String email, int featureToggles, String firstName, String gender,
                             Long id, List<Integer> interests, boolean isBabyweltUser, String lastName,
                             int redeemedCoupons, long regularStoreId, String zipCode) {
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

    /**
     * This method initializes the object based on the user profile provided from the server
     * @param from the server user profile response
     * @return the initialized object with data from the provided server
     */
    public static UserProfileEntity fromWeb(@NonNull UserProfile from) {
        // Neither id nor store is copied, so a new entity has a null id and regularStoreId 0 until
        // they are set.
        final UserProfileEntity entity = new UserProfileEntity();

        entity.setAccountType(from.getAccountType());
        entity.setAmountSaved(from.getAmountSaved());
        entity.setBabyweltExpiryDate(from.getBabyweltExpiryDate());
        entity.setDayOfBirth(from.getDayOfBirth());
        entity.setEmail(from.getEmail());
        entity.setFeatureToggles(FeatureToggleUtils.toBitField(from));
        entity.setFirstName(from.getFirstName());
        entity.setGender(from.getGender());
        entity.setInterests(from.getInterests());
        entity.setIsBabyweltUser(from.isBabyweltUser());
        entity.setLastName(from.getLastName());
        entity.setRedeemedCoupons(from.getRedeemedCoupons());
        entity.setZipCode(from.getZipCode());

        return entity;
    }

    /**
     * The same copy from the older web model of the profile, which carries the same fields.
     */
    public static UserProfileEntity fromWeb(@NonNull de.ralmetra.app.android.webservices.model.profile.UserProfile from) {
        final UserProfileEntity entity = new UserProfileEntity();

        entity.setAccountType(from.getAccountType());
        entity.setAmountSaved(from.getAmountSaved());
        entity.setBabyweltExpiryDate(from.getBabyweltExpiryDate());
        entity.setDayOfBirth(from.getDayOfBirth());
        entity.setEmail(from.getEmail());
        // The bit field is derived from the whole web model, through the overload for this older
        // model type.
        entity.setFeatureToggles(FeatureToggleUtils.toBitField(from));
        entity.setFirstName(from.getFirstName());
        entity.setGender(from.getGender());
        entity.setInterests(from.getInterests());
        entity.setIsBabyweltUser(from.isBabyweltUser());
        entity.setLastName(from.getLastName());
        entity.setRedeemedCoupons(from.getRedeemedCoupons());
        entity.setZipCode(from.getZipCode());

        return entity;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getUserProfileEntityDao() : null;
    }

    public String getAccountType() {
        return accountType;
    }

    public float getAmountSaved() {
        return amountSaved;
    }

    public Date getBabyweltExpiryDate() {
        return babyweltExpiryDate;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Address> getBillingAddresses() {
        if (billingAddresses == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query; the check inside the
            // lock keeps the first result, and both callers then get the same list.
            final List<Address> billingAddressesNew = daoSession.getAddressDao()._queryUserProfileEntity_BillingAddresses(id);
            synchronized (this) {
                if (billingAddresses == null) {
                    billingAddresses = billingAddressesNew;
                }
            }
        }
        return billingAddresses;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ChildEntity> getChildren() {
        if (children == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same double-checked load as the billing addresses, keyed by this entity's id.
            final List<ChildEntity> childrenNew = daoSession.getChildEntityDao()._queryUserProfileEntity_Children(id);
            synchronized (this) {
                if (children == null) {
                    children = childrenNew;
                }
            }
        }
        return children;
    }

    public Date getDayOfBirth() {
        return dayOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public int getFeatureToggles() {
        return featureToggles;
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
    public StoreEntity getRegularStore() {
        long __key = this.regularStoreId;
        // The cache is reloaded whenever the id changed since the last load, e.g. loaded for 5,
        // then setRegularStoreId(7), so the next call loads store 7.
        if (regularStore__resolvedKey == null || !regularStore__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // load gives null when no row has this key; the key is still recorded, so no reload
            // happens until the id changes.
            StoreEntity regularStoreNew = daoSession.getStoreEntityDao().load(__key);
            synchronized (this) {
                // Unlike the to-many getters, this overwrites the cache without re-checking.
                regularStore = regularStoreNew;
                regularStore__resolvedKey = __key;
            }
        }
        return regularStore;
    }

    public long getRegularStoreId() {
        return regularStoreId;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is only set by __setDaoSession, so an entity never attached or built by fromWeb
        // fails here.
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

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBillingAddresses() {
        // Synchronized to match the locked assignment in getBillingAddresses.
        billingAddresses = null;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChildren() {
        children = null;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAmountSaved(float amountSaved) {
        this.amountSaved = amountSaved;
    }

    public void setBabyweltExpiryDate(Date babyweltExpiryDate) {
        this.babyweltExpiryDate = babyweltExpiryDate;
    }

    public void setDayOfBirth(Date dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeatureToggles(int featureToggles) {
        this.featureToggles = featureToggles;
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

    public void setRegularStore(StoreEntity regularStore) {
        // The store id column may not be null, so a null store is refused rather than clearing the
        // relation.
        if (regularStore == null) {
            throw new DaoException(
                    "To-one property 'regularStoreId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.regularStore = regularStore;
            // The store, its id and the resolved key are updated together, so the next
            // getRegularStore returns this store without a database load.
            regularStoreId = regularStore.getStoreId();
            regularStore__resolvedKey = regularStoreId;
        }
    }

    public void setRegularStoreId(long regularStoreId) {
        // The cached store is left as it is; getRegularStore sees the key mismatch and reloads.
        this.regularStoreId = regularStoreId;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the entity's current field values back through the attached DAO.
        myDao.update(this);
    }

}
