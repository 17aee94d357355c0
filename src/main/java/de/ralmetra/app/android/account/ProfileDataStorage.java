/*
 * Stores the user's profile, children, billing addresses and regular store, with the store's
 * opening days and times, in greenDAO tables through one DaoSession. replaceUserProfile wipes
 * these tables and rewrites them from a server UserProfile, and saveUserProfileTx can run that in
 * one transaction. Reads take the first stored profile and the children of a profile id.
 * updateChild and addChild return Singles that write only when subscribed.
 */
package de.ralmetra.app.android.account;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.Optional;

import de.ralmetra.app.android.dao.model.ChildEntity;
import de.ralmetra.app.android.dao.model.ChildEntityDao;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.store.OpeningDayEntity;
import de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity;
import de.ralmetra.app.android.business.persistence.store.StoreEntity;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.web.profile.models.OpeningTime;
import de.ralmetra.app.android.webservices.model.Address;
import de.ralmetra.app.android.webservices.model.profile.Child;
import de.ralmetra.app.android.webservices.model.profile.OpeningDay;
import de.ralmetra.app.android.webservices.model.profile.Store;
import de.ralmetra.app.android.webservices.model.profile.UserProfile;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ProfileDataStorage {

    private DaoSession daoSession;

    public ProfileDataStorage(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * All three store tables are emptied together, so no opening day or time is left pointing at a
     * deleted store.
     */
    private void clearStoreData() {
        daoSession.getStoreEntityDao().deleteAll();
        daoSession.getOpeningDayEntityDao().deleteAll();
        daoSession.getOpeningTimeEntityDao().deleteAll();
    }

    List<StoreEntity> loadStores() {
        return daoSession.getStoreEntityDao().loadAll();
    }

    /**
     * Only the first stored profile is used, loaded by its id; its store relation resolves on first
     * access. An empty table gives an empty Optional.
     */
    Optional<UserProfileEntity> loadUserProfile() {
        final List<UserProfileEntity> all = daoSession.getUserProfileEntityDao().loadAll();
        if (all == null || all.size() == 0) return Optional.empty();
        final Long entityId = all.get(0).getId();
        return Optional.ofNullable(daoSession.getUserProfileEntityDao().load(entityId));
    }

    /**
     * Uses a count query, so no rows are loaded.
     */
    public Boolean hasUserProfile() {
        return daoSession.getUserProfileEntityDao().count() > 0;
    }

    /**
     * The children stored for a profile, from the child table that replaceUserProfile fills.
     */
    List<ChildEntity> loadChildren(long userProfileId) {
        return daoSession.getChildEntityDao()._queryUserProfileEntity_Children(userProfileId);
    }

    public ChildEntity findChild(int childId) {
        final QueryBuilder<ChildEntity> builder = daoSession.getChildEntityDao().queryBuilder();
        builder.where(
                ChildEntityDao.Properties.ChildId.eq(childId)
        );
        // Returns null when no child has that id.
        return builder.unique();
    }

    public ChildEntity saveChild(ChildEntity childEntity) {
        // greenDAO's save inserts when the entity has no key and updates otherwise. The same
        // instance is returned, carrying any key assigned on insert.
        daoSession.getChildEntityDao().save(childEntity);
        return childEntity;
    }

    public UserProfileEntity replaceUserProfile(UserProfile profile) {
        // Deleting first means the table holds only this profile, which loadUserProfile's use of
        // the first row relies on.
        daoSession.getUserProfileEntityDao().deleteAll();
        daoSession.getChildEntityDao().deleteAll();
        daoSession.getAddressEntityDao().deleteAll();

        final Store store = profile.getStore();
        final UserProfileEntity newProfileEntity = UserProfileEntity.fromWeb(profile);

        // Store data is cleared in both branches. Without a store, the profile keeps no store rows
        // and no regular store id.
        if (store != null) {
            clearStoreData();

            // Each insert returns the new row id, used as the foreign key one level down. For
            // example, store id 5 gives day rows 11 and 12 with storeId 5, and each time row gets
            // 11 or 12.
            final long storeId = daoSession.insert(StoreEntity.fromWeb(store));

            if (store.getOpeningDays() != null) {
                for (OpeningDay openingDay : store.getOpeningDays()) {
                    final long openingDayId = daoSession.insert(OpeningDayEntity.fromWeb(openingDay, storeId));

                    // A day without times is still stored; only its times are skipped.
                    if (openingDay.getOpeningTimes() == null) continue;

                    for (OpeningTime openingTime : openingDay.getOpeningTimes()) {
                        daoSession.insert(OpeningTimeEntity.fromWeb(openingTime, openingDayId));
                    }
                }
            }

            newProfileEntity.setRegularStoreId(storeId);
        } else {
            clearStoreData();
        }

        // The summed value of enabled features is stored only when the profile has features;
        // otherwise the entity keeps its value from fromWeb.
        if (FeatureToggleUtils.hasFeatures(profile)) {
            newProfileEntity.setFeatureToggles(FeatureToggleUtils.sumEnabledFeatureValues(profile));
        }
        newProfileEntity.setInterests(profile.getInterests());
        // The profile is inserted before children and addresses because both need its new row id.
        final long profileEntityId = daoSession.insert(newProfileEntity);

        final List<Child> children = profile.getChildren();
        synchronized (this) {
            final List<ChildEntity> childEntities = new ArrayList<>();
            // The children and billing address lists are iterated directly, so the profile must
            // carry non-null lists.
            for (Child child : children) {
                childEntities.add(
                        ChildEntity.newFromWeb(child, profileEntityId)
                );
            }
            // Each list is inserted in a single transaction.
            daoSession.getChildEntityDao().insertInTx(childEntities);
        }
        final List<Address> billingAddresses = profile.getBillingAddresses();
        synchronized (this) {
            final List<de.ralmetra.app.android.business.persistence.address.Address> addresses = new ArrayList<>();
            for (Address address : billingAddresses) {
                addresses.add(
                        de.ralmetra.app.android.business.persistence.address.Address.fromWebEntity(address, profileEntityId)
                );
            }
            daoSession.getAddressEntityDao().insertInTx(addresses);
        }
        // Reloads the entity from the database after its children and addresses have been written.
        newProfileEntity.refresh();

        return newProfileEntity;
    }

    Single<ChildEntity> updateChild(final Child child, final ChildEntity currentChild) {
        // The entity is changed at once, even if the Single is never subscribed; only the database
        // write waits for subscription.
        currentChild.setFirstName(child.getFirstName());
        currentChild.setGender(child.getGender());
        currentChild.setBirthDate(child.getBirthDate());
        currentChild.setEditStatus(child.getEditStatus());

        return new SingleFromCallable<>(
                () -> saveChild(currentChild)
        );
    }

    /**
     * Stores a child that the server has just added, under the stored profile. It is saved only
     * when the returned Single is subscribed; without a stored profile the Single fails.
     */
    Single<ChildEntity> addChild(final Child child) {
        return new SingleFromCallable<>(
                () -> saveChild(ChildEntity.newFromWeb(child, loadUserProfile().get().getId()))
        );
    }

    UserProfileEntity saveUserProfileTx(@NonNull final UserProfile value, boolean clearUserData) {
        try {
            // With clearUserData, the deletes and inserts run in one transaction, so a failure
            // keeps the old data. Otherwise each step commits on its own, and a failure partway
            // can leave tables partly emptied.
            if (clearUserData) {
                return daoSession.callInTx(() -> replaceUserProfile(value));
            } else {
                return replaceUserProfile(value);
            }
        } catch (Exception e) {
            // Checked exceptions from callInTx are rethrown wrapped in an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
