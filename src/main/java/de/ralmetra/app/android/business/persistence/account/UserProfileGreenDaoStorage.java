package de.ralmetra.app.android.business.persistence.account;

import de.ralmetra.app.android.business.persistence.GreenDaoStorage;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

/**
 * Every operation delegates to a GreenDaoStorage that wraps the given DAO.
 */
public final class UserProfileGreenDaoStorage implements UserProfileStorage {

    private final GreenDaoStorage<UserProfileEntity> storage;

    public UserProfileGreenDaoStorage(
            @NotNull final AbstractDao<UserProfileEntity, Long> dao
    ) {
        this.storage = new GreenDaoStorage<>(dao);
    }

    @NotNull
    @Override
    public List<UserProfileEntity> getAll() {
        return storage.getAll();
    }

    @Override
    public UserProfileEntity findFirst() {
        // Loads every stored profile on each call before passing the list to CollectionsKt.t.
        return (UserProfileEntity) CollectionsKt.t(storage.getAll());
    }

    @Override
    public void clear2() {
        storage.clear2();
    }
}
