package de.ralmetra.app.android.business.persistence.store;

import de.ralmetra.app.android.business.persistence.GreenDaoStorage;
import de.ralmetra.app.android.business.persistence.Storage;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

/**
 * Delegates getAll and clear2 to a GreenDaoStorage built over the given DAO and holds nothing
 * else.
 */
public final class StoreGreenDaoStorage implements StoreStorage, Storage<StoreEntity> {

    private final GreenDaoStorage<StoreEntity> storage;

    public StoreGreenDaoStorage(@NotNull AbstractDao<StoreEntity, Long> storeEntityDao) {
        this.storage = new GreenDaoStorage<>(storeEntityDao);
    }

    @NotNull
    @Override
    public List<StoreEntity> getAll() {
        return storage.getAll();
    }

    @Override
    public void clear2() {
        storage.clear2();
    }
}
