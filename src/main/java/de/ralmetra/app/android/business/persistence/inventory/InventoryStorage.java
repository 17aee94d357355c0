/*
 * Storage contract for Inventory, adding nothing to the generic Storage interface.
 */
package de.ralmetra.app.android.business.persistence.inventory;

import de.ralmetra.app.android.business.persistence.Storage;

public interface InventoryStorage extends Storage<Inventory> {
}
