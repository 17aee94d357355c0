package de.ralmetra.app.android.business.persistence.inventory;

import de.ralmetra.app.android.business.persistence.ObjectBoxStorage;
import de.ralmetra.app.android.business.persistence.Storage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Inventory storage that passes getAll straight to a wrapped ObjectBoxStorage.
 */
public final class InventoryObjectBoxStorage implements InventoryStorage, Storage<Inventory> {
    private ObjectBoxStorage<Inventory> storage;

    @Override
    @NotNull
    public List<Inventory> getAll() {
        return storage.getAll();
    }
}
