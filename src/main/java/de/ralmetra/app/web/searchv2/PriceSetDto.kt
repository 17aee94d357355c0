/*
 * Models a serializable price set with a required retail price, an optional strikethrough price
 * and a promotion label that defaults to NO_PROMOTION. The nested enum maps each label to its wire
 * string and looks labels up either leniently, returning null, or strictly, throwing.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceSetDto(
    @SerialName(value = "retailPrice")
    val retailPrice: MoneyDto,
    @SerialName(value = "strikethroughPrice")
    val strikethroughPrice: MoneyDto? = null,
    @SerialName(value = "promotionLabel")
    val promotionLabel: PromotionLabel = PromotionLabel.default_()
) {
    /**
     * isDefault is true only for NO_PROMOTION, the case that default_() returns.
     */
    @Serializable
    enum class PromotionLabel(val value: String, val isDefault: Boolean) {
        @SerialName(value = "PROMOTION")
        PROMOTION("PROMOTION",false),
        @SerialName(value = "ONLINE_PROMOTION")
        ONLINE_PROMOTION("ONLINE_PROMOTION",false),
        @SerialName(value = "NO_PROMOTION")
        NO_PROMOTION("NO_PROMOTION",true),
        @SerialName(value = "UNKNOWN_DEFAULT_OPEN_API")
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API",false);

        companion object {
            @JvmStatic
            fun findOrNull(value: String): PromotionLabel? {
                // Case-sensitive linear scan: "ONLINE_PROMOTION" yields ONLINE_PROMOTION, while
                // "online_promotion" yields null.
                return entries.find { it.value == value }
            }

            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: String): PromotionLabel {
                // Same scan as findOrNull, but an unmatched string throws instead of returning
                // null.
                return entries.find { it.value == value }
                    ?: throw NoSuchElementException(
                        "Unable to find enum case for value: $value"
                    )
            }

            @JvmStatic
            fun default_(): PromotionLabel {
                return NO_PROMOTION
            }
        }
    }
}
