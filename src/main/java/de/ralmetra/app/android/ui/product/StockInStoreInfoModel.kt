/*
 * Turns store stock data into a display model: create picks LISTED, NOT_LISTED or NO_DATA from the
 * availability when a store entity is present and otherwise falls back to NO_STORE, while the two
 * fixed factories always report zero stock.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.business.persistence.store.StoreEntity
import de.ralmetra.app.android.domain.product.StockInStoreInfo
import de.ralmetra.app.android.models.product.StoreAvailability

data class StockInStoreInfoModel(val stock: Int, val state: State) {

    enum class State { NO_CONNECTION, NO_STORE, LISTED, NOT_LISTED, NO_DATA, HIDE }

    companion object {
        fun create(stockInfo: StockInStoreInfo, entity: StoreEntity?): StockInStoreInfoModel {
            return if (entity != null) {
                val stock = stockInfo.stock
                val availability = stockInfo.availability
                // Any other availability value maps to NO_DATA but still keeps the given stock
                // count.
                val state = when (availability) {
                    StoreAvailability.LISTED -> State.LISTED
                    StoreAvailability.NOT_LISTED -> State.NOT_LISTED
                    else -> State.NO_DATA
                }
                StockInStoreInfoModel(stock, state)
            } else createNoStore()
        }

        fun createNoConnection() = StockInStoreInfoModel(0, State.NO_CONNECTION)

        fun createNoStore() = StockInStoreInfoModel(0, State.NO_STORE)
    }
}
