/*
 * Maps a domain stock entry to its UI model for a store: Listed keeps its value, NotListed keeps
 * only the productId.
 */
@file:JvmName("GetStockInStoreMediatorKt")

package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductIdentifier
import de.ralmetra.app.android.models.product.StockInStore
import de.ralmetra.app.android.models.store.Store

fun <T : ProductIdentifier<T>> StockInStore<T>.toUiModel(
    store: Store
): StockInStoreUiModel<T> =
    when (this) {
        is StockInStore.Listed -> StockInStoreUiModel.Listed(productId, store, value)
        is StockInStore.NotListed -> StockInStoreUiModel.NotListed(productId, store)
    }
