/*
 * Stores user profiles through a greenDAO DAO keyed by Long, wrapped in a GreenDaoStorage and
 * handed to StorageDelegate. getAll and clear pass straight through to that storage. findFirst
 * takes the first of all stored profiles, or null when none exist.
 */
package de.ralmetra.app.android.business.persistence.account;

import de.ralmetra.app.android.business.persistence.GreenDaoStorage;
import de.ralmetra.app.android.business.persistence.StorageDelegate;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

public final class UserProfileGreenDaoStorage extends StorageDelegate<UserProfileEntity> implements UserProfileStorage {

    public UserProfileGreenDaoStorage(
            @NotNull final AbstractDao<UserProfileEntity, Long> dao
    ) {
        super(new GreenDaoStorage<>(dao));
    }

    @NotNull
    @Override
    public List<UserProfileEntity> getAll() {
        return storage.getAll();
    }

    @Override
    public UserProfileEntity findFirst() {
        // Loads every stored profile on each call before taking its first element (null when empty).
        return (UserProfileEntity) CollectionsKt.firstOrNull(storage.getAll());
    }

    @Override
    public void clear() {
        storage.clear();
    }
}
