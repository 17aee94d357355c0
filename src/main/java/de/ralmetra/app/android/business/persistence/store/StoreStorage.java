/*
 * Storage contract for StoreEntity, adding no members beyond Storage.
 */
package de.ralmetra.app.android.business.persistence.store;

import de.ralmetra.app.android.business.persistence.Storage;

public interface StoreStorage extends Storage<StoreEntity> {
}
