/*
 * Bundles one store and its stock with the selection flag and the user's store id.
 */
package de.ralmetra.app.android.ui.stores

import de.ralmetra.app.android.domain.store.GetStoresByLatLng
import de.ralmetra.app.android.models.store.StoreId

/**
 * Data model for a store card.
 */
data class StoreCardData(
    val storeAndStock: GetStoresByLatLng.StoreAndStock,
    val isSelected: Boolean,
    val userStoreId: StoreId?,
) {

    /**
     * False when no user store id is set.
     */
    val matchesUserStore = userStoreId?.let { storeAndStock.store.id == it } ?: false
}
