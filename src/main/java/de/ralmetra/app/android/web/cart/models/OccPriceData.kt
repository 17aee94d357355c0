package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * Price
 *
 * @param basePriceSize Product price's base price size
 * @param basePriceUnit Product price's base price unit
 * @param basePriceValue Product price's base price value
 * @param currencyIso Currency ISO code
 * @param currencySymbol Currency symbol
 * @param decimalDigits Decimal digits
 * @param endTime Product price valid end time
 * @param formattedBasePrice Product price's formatted base price
 * @param formattedBaseValue Product price's formatted base price value
 * @param formattedNetPrice Product price's formatted net value
 * @param formattedStrikethroughPrice Product price's formatted strikethrough price
 * @param formattedValue Product price's formatted value
 * @param lastModified Product price last modified
 * @param maxQuantity Product price's maximum quantity
 * @param minQuantity Product price's minimum quantity
 * @param netPrice Product price's net value
 * @param predecimalDigits Predecimal digits
 * @param priceType Price type
 * @param promotionLabel Product price's promotional label
 * @param strikethroughPrice Product price's strikethrough price
 * @param uvp Whether this is the UVP price
 * @param value Product price value
 */
data class OccPriceData(
    @SerializedName("basePriceSize")
    val basePriceSize: Int? = null,

    @SerializedName("basePriceUnit")
    val basePriceUnit: String? = null,

    @SerializedName("basePriceValue")
    val basePriceValue: Double? = null,

    @SerializedName("currencyIso")
    val currencyIso: String? = null,

    @SerializedName("currencySymbol")
    val currencySymbol: String? = null,

    @SerializedName("decimalDigits")
    val decimalDigits: String? = null,

    @SerializedName("endTime")
    val endTime: Date? = null,

    @SerializedName("formattedBasePrice")
    val formattedBasePrice: String? = null,

    @SerializedName("formattedBaseValue")
    val formattedBaseValue: String? = null,

    @SerializedName("formattedNetPrice")
    val formattedNetPrice: String? = null,

    @SerializedName("formattedStrikethroughPrice")
    val formattedStrikethroughPrice: String? = null,

    @SerializedName("formattedValue")
    val formattedValue: String? = null,

    @SerializedName("lastModified")
    val lastModified: Date? = null,

    @SerializedName("maxQuantity")
    val maxQuantity: Long? = null,

    @SerializedName("minQuantity")
    val minQuantity: Long? = null,

    @SerializedName("netPrice")
    val netPrice: Double? = null,

    @SerializedName("predecimalDigits")
    val predecimalDigits: String? = null,

    @SerializedName("priceType")
    val priceType: PriceType? = null,

    @SerializedName("promotionLabel")
    val promotionLabel: String? = null,

    @SerializedName("strikethroughPrice")
    val strikethroughPrice: Double? = null,

    @SerializedName("uvp")
    val uvp: Boolean? = null,

    @SerializedName("value")
    val value: BigDecimal? = null,
) {
    /**
     * Price type
     *
     * Values: BUY,FROM,UNKNOWN_DEFAULT_OPEN_API
     */
    enum class PriceType(val value: String) {
        /**
         * Gson reads and writes enum constants by this annotation, not by the constructor's value
         * property. Renaming the constant is therefore harmless, but editing the annotation
         * changes which JSON string maps here. Matching is case-sensitive, so "buy" would not map
         * to BUY.
         */
        @SerializedName("BUY")
        BUY("BUY"),

        /**
         * The annotation and the value argument repeat the same wire string and must be kept
         * identical by hand.
         */
        @SerializedName("FROM")
        FROM("FROM"),

        /**
         * Gson matches only the exact lowercase string "unknown_default_open_api" here. Any other
         * unrecognised priceType string deserialises to a null priceType rather than to this
         * constant, so callers must handle null as well as this value.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
