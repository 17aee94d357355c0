/*
 * Holds the stock count and store availability for one EAN, with a factory for the empty starting
 * value.
 */
package de.ralmetra.app.android.business.product

import de.ralmetra.app.android.models.product.StoreAvailability

data class StockInfoEntity(

    val ean: String,

    val stock: Int,

    val availability: StoreAvailability

) {

    companion object {
        /**
         * Returns stock 0 with UNKNOWN availability for the given EAN.
         */
        fun fromEan(ean: String): StockInfoEntity {
            // Throws IllegalArgumentException when the ean is blank.
            require(ean.isNotBlank()) { "No ean" }
            return StockInfoEntity(
                ean = ean,
                stock = 0,
                availability = StoreAvailability.UNKNOWN
            )
        }
    }

}
