/*
 * Holds one price record for JSON transfer through kotlinx.serialization. Every field is nullable
 * and defaults to null, so absent keys decode to null. The Date and BigDecimal fields need
 * contextual serializers registered in the serializers module.
 */
package de.ralmetra.app.web.cart.model

import java.math.BigDecimal
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OccPriceDataDto(
    val basePriceSize: Int? = null,
    val basePriceUnit: String? = null,
    val basePriceValue: Double? = null,
    val currencyIso: String? = null,
    val currencySymbol: String? = null,
    val decimalDigits: String? = null,
    @Contextual
    val endTime: Date? = null,
    val formattedBasePrice: String? = null,
    val formattedBaseValue: String? = null,
    val formattedNetPrice: String? = null,
    val formattedStrikethroughPrice: String? = null,
    val formattedValue: String? = null,
    @Contextual
    val lastModified: Date? = null,
    val maxQuantity: Long? = null,
    val minQuantity: Long? = null,
    val netPrice: Double? = null,
    val predecimalDigits: String? = null,
    val priceType: PriceType? = null,
    val promotionLabel: String? = null,
    val strikethroughPrice: Double? = null,
    val uvp: Boolean? = null,
    @Contextual
    val value: BigDecimal? = null
) {
    /**
     * The serializer writes each constant by its name, so BUY travels as "BUY"; the value property
     * plays no part in encoding.
     */
    enum class PriceType(val value: String) {
        BUY("BUY"),
        FROM("FROM"),
        /**
         * SerialName maps only the exact lowercase string to this constant.
         */
        @SerialName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
