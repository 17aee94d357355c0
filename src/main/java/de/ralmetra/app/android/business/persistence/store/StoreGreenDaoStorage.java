/*
 * Gives StoreEntity rows the StoreStorage interface by wrapping the given Long-keyed DAO in a
 * GreenDaoStorage and passing it to StorageDelegate.
 */
package de.ralmetra.app.android.business.persistence.store;

import de.ralmetra.app.android.business.persistence.GreenDaoStorage;
import de.ralmetra.app.android.business.persistence.StorageDelegate;
import de.ralmetra.app.android.business.persistence.Storage;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

public final class StoreGreenDaoStorage extends StorageDelegate<StoreEntity> implements StoreStorage {

    public StoreGreenDaoStorage(@NotNull AbstractDao<StoreEntity, Long> storeEntityDao) {
        // The DAO is wrapped once here, and getAll and clear below forward to this storage.
        super(new GreenDaoStorage<>(storeEntityDao));
    }

    @NotNull
    @Override
    public List<StoreEntity> getAll() {
        return storage.getAll();
    }

    @Override
    public void clear() {
        storage.clear();
    }
}
