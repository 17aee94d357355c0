package de.ralmetra.app.android.business.product

import de.ralmetra.app.android.models.product.StoreAvailability
import de.ralmetra.toolbox.kotlinx.text.hasText

data class StockInfoEntity(

    val ean: String,

    val stock: Int,

    val availability: StoreAvailability

) {

    companion object {
        /**
         * Placeholder for an EAN without stock data, with zero stock and UNKNOWN availability.
         */
        fun fromEan(ean: String): StockInfoEntity {
            // Throws IllegalArgumentException when the ean fails hasText().
            require(ean.hasText()) { "No ean" }
            return StockInfoEntity(
                ean = ean,
                stock = 0,
                availability = StoreAvailability.UNKNOWN
            )
        }
    }

}
