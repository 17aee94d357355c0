package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

/**
 * Decoding fails if productInfo or isRefunded is absent; the other two fields default to null.
 */
@Serializable
public data class OrderPositionDto(
    public val productInfo: ProductInfoDto,
    /**
     * Amount of this position in the corresponding parcel if the original order was a split purchase.
     * This attribute is null if the original order was not a split purchase.
     */
    public val amountInParcelIfSplit: Int? = null,
    public val priceInfo: ProductPriceInfoDto? = null,
    /**
     * True if this order position was refunded, false otherwise.
     */
    public val isRefunded: Boolean
)
