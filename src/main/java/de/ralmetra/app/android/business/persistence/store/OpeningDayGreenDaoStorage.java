/*
 * Gives OpeningDayEntity rows the OpeningDayStorage interface by wrapping the given Long-keyed DAO
 * in a GreenDaoStorage and passing it to StorageDelegate.
 */
package de.ralmetra.app.android.business.persistence.store;

import de.ralmetra.app.android.business.persistence.GreenDaoStorage;
import de.ralmetra.app.android.business.persistence.StorageDelegate;
import de.ralmetra.app.android.business.persistence.Storage;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

public final class OpeningDayGreenDaoStorage extends StorageDelegate<OpeningDayEntity> implements OpeningDayStorage {

    public OpeningDayGreenDaoStorage(
            @NotNull AbstractDao<OpeningDayEntity, Long> openingDayEntityDao) {
        // The DAO is wrapped once here, and getAll and clear below both forward to this inherited
        // storage.
        super(new GreenDaoStorage<>(openingDayEntityDao));
    }

    @NotNull
    @Override
    public List<OpeningDayEntity> getAll() {
        return storage.getAll();
    }

    @Override
    public void clear() {
        storage.clear();
    }
}
