/*
 * Implements address storage on greenDAO by wrapping the given DAO in a GreenDaoStorage and
 * handing that to the StorageDelegate base, whose storage field every overridden method here
 * forwards to without change.
 */
package de.ralmetra.app.android.business.persistence.address;

import de.ralmetra.app.android.business.persistence.GreenDaoStorage;
import de.ralmetra.app.android.business.persistence.StorageDelegate;
import de.ralmetra.app.android.business.persistence.Storage;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

/**
 * Address storage layer implemented via greenDAO.
 */
public final class AddressGreenDaoStorage extends StorageDelegate<Address> implements AddressStorage {


    /**
     * The DAO must be keyed by Long, which matches the boxed id field of Address.
     */
    public AddressGreenDaoStorage(@NotNull final AbstractDao<Address, Long> dao) {
        super(new GreenDaoStorage<>(dao));
    }

    @Override
    public void insertAll(@NotNull final Collection<? extends Address> items) {
        storage.insertAll(items);
    }

    @NotNull
    @Override
    public List<Address> getAll() {
        return storage.getAll();
    }

    @Override
    public void clear() {
        storage.clear();
    }
}
