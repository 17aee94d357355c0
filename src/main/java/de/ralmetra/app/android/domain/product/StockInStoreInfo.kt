/*
 * Models a product's stock count and store availability, keyed either by an ean or a dan string.
 * Callers can read stock and availability through the sealed interface without knowing which key
 * the value carries.
 */
package de.ralmetra.app.android.domain.product

import de.ralmetra.app.android.business.product.StockInfoEntity
import de.ralmetra.app.android.models.product.StoreAvailability

sealed interface StockInStoreInfo {

    val stock: Int
    val availability: StoreAvailability

    companion object {
        /**
         * Entities are only mapped to the ean-keyed variant, copying ean, stock and availability
         * unchanged. It returns the concrete type, so callers can read ean without a cast.
         */
        fun fromEntity(entity: StockInfoEntity): StockInStoreInfoByEan =
            StockInStoreInfoByEan(
                ean = entity.ean,
                stock = entity.stock,
                availability = entity.availability
            )
    }

    data class StockInStoreInfoByEan(
        val ean: String,
        override val stock: Int,
        override val availability: StoreAvailability
    ) : StockInStoreInfo

    data class StockInStoreInfoByDan(
        val dan: String,
        override val stock: Int,
        override val availability: StoreAvailability
    ) : StockInStoreInfo
}
