package de.ralmetra.app.web.searchv2

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

/**
 * Product as returned by the search API.
 *
 * @param salesChannel default: UNKNOWN_DEFAULT_OPEN_API
 * @param stockLevelStatus default: UNKNOWN_DEFAULT_OPEN_API
 */

@Serializable
public data class ProductDto (

    val orderIncrement: kotlin.Int, 

    val ean: kotlin.String, 

    val brandName: kotlin.String? = null, 

    val maxOrderAmount: kotlin.Int, 

    val minOrderAmount: kotlin.Int, 

    val name: kotlin.String, 

    val salesChannel: SalesChannel = SalesChannel.default(), 

    val trackingToken: kotlin.String? = null, 

    val rating: RatingDto, 

    val energyEfficiency: EnergyEfficiencyDto? = null, 

    val image: ImageDto, 

    val legalNotes: kotlin.collections.List<LegalNoteDto>, 

    val disruptors: kotlin.collections.List<DisruptorDto>, 

    val variants: kotlin.collections.List<ProductVariantsDto>, 

    val price: PriceSetDto? = null, 

    val basePricePackagingDetails: BasePricePackagingDetailsDto? = null, 

    val stockLevelStatus: StockLevelStatus = StockLevelStatus.default(), 

    val hasPriceHidden: kotlin.Boolean, 

    val dan: kotlin.String, 

    @Serializable(with = AndroidUriSerializer::class) val productUrl: Uri, 

    val additionalProductContent: kotlin.String? = null

) {

    /**
    * Values: `BOTH`,`NONE`,`STORE`,`ONLINE`,`UNKNOWN_DEFAULT_OPEN_API`
    */
    @Serializable
    public enum class SalesChannel(val value: kotlin.String, val isDefault: kotlin.Boolean) {
        /**
         * kotlinx.serialization encodes and decodes these by constant name, not by `value`. Each
         * `value` here equals its name, so renaming a constant changes the wire form, and its
         * `value` must change with it.
         */
        BOTH("BOTH", false),
        NONE("NONE", false),
        STORE("STORE", false),
        ONLINE("ONLINE", false),
        /**
         * This is the only entry with isDefault true. default() returns it, and salesChannel takes
         * it when the field is absent from the input.
         */
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true);

        /**
         * find and findOrNull compare `value` exactly and are case-sensitive, so "both" matches
         * nothing. find throws NoSuchElementException where findOrNull returns null.
         */
        companion object {
            /**
            * The default item of this enumeration
            */
            @JvmStatic
            fun default(): SalesChannel = UNKNOWN_DEFAULT_OPEN_API

            /**
            * Creates an instance of this enum by the symbol.
            */
            @JvmStatic
            fun find(value: kotlin.String): SalesChannel = entries.find { it.value == value } ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            /**
            * Creates an instance of this enum by the symbol.
            */
            @JvmStatic
            fun findOrNull(value: kotlin.String): SalesChannel? = entries.find { it.value == value }
        }
    }

    /**
    * `UNKNOWN_DEFAULT_OPEN_API` is the default value of this enumeration.
    */
    @Serializable
    public enum class StockLevelStatus(val value: kotlin.String, val isDefault: kotlin.Boolean) {
        IN_STOCK("IN_STOCK", false),
        NO_STOCK("NO_STOCK", false),
        SOON_AVAILABLE("SOON_AVAILABLE", false),
        /**
         * This is the only entry with isDefault true. stockLevelStatus takes it when the field is
         * absent.
         */
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true);

        /**
         * The lookup is exact and case-sensitive, with the same throw-or-null split as
         * SalesChannel.
         */
        companion object {
            /**
            * The default item of this enumeration
            */
            @JvmStatic
            fun default(): StockLevelStatus = UNKNOWN_DEFAULT_OPEN_API

            /**
            * Creates an instance of this enum by the symbol.
            */
            @JvmStatic
            fun find(value: kotlin.String): StockLevelStatus = entries.find { it.value == value } ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            /**
            * Creates an instance of this enum by the symbol.
            */
            @JvmStatic
            fun findOrNull(value: kotlin.String): StockLevelStatus? = entries.find { it.value == value }
        }
    }

}
