/*
 * Saves the picked store's id to the profile first, then reloads the product details.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.store.Store

suspend fun ProductDetailsViewModel.onStorePicked(store: Store) {
    setStoreInProfile(store.id.value)
    reload()
}
