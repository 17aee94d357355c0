/*
 * Inventory storage backed by an ObjectBox Box: the box is wrapped in ObjectBoxStorage and passed
 * to StorageDelegate, and getAll forwards to that wrapped storage.
 */
package de.ralmetra.app.android.business.persistence.inventory;

import de.ralmetra.app.android.business.persistence.ObjectBoxStorage;
import de.ralmetra.app.android.business.persistence.StorageDelegate;

import io.objectbox.Box;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class InventoryObjectBoxStorage extends StorageDelegate<Inventory> implements InventoryStorage {

    public InventoryObjectBoxStorage(@NotNull final Box<Inventory> box) {
        super(new ObjectBoxStorage<>(box));
    }

    @Override
    @NotNull
    public List<Inventory> getAll() {
        return storage.getAll();
    }
}
