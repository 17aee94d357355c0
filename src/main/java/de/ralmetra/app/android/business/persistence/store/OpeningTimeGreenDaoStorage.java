package de.ralmetra.app.android.business.persistence.store;

import de.ralmetra.app.android.business.persistence.GreenDaoStorage;
import de.ralmetra.app.android.business.persistence.Storage;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

/**
 * Delegates getAll and clear2 to a GreenDaoStorage built over the given DAO and keeps no other
 * state.
 */
public final class OpeningTimeGreenDaoStorage implements OpeningTimeStorage, Storage<OpeningTimeEntity> {

    private final GreenDaoStorage<OpeningTimeEntity> storage;

    public OpeningTimeGreenDaoStorage(
            @NotNull AbstractDao<OpeningTimeEntity, Long> openingTimeEntityDao) {
        this.storage = new GreenDaoStorage<>(openingTimeEntityDao);
    }

    @NotNull
    @Override
    public List<OpeningTimeEntity> getAll() {
        return storage.getAll();
    }

    @Override
    public void clear2() {
        storage.clear2();
    }
}
