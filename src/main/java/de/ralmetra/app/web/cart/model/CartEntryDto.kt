package de.ralmetra.app.web.cart.model

import kotlinx.serialization.Serializable

/**
 * DTO for one entry in a cart
 */
@Serializable
data class CartEntryDto(
    /**
     * 1	productInfo	Product DTO
     * 2	quantity	Integer
     * 3	sortIndex	Integer
     * 4	basePrice	Base Price DTO
     * 5	totalPrice	Price DTO
     * 6	totalReducedPrice	Price DTO
     * 7	cancelledQuantity	Integer
     * 8	cancelledItemsPrice	Price DTO
     * 9	returnedQuantity	Integer
     * 10	returnedItemsPrice	Price DTO
     * 11	displayAppclusiveHint	Boolean
     * 12	displayCouponHint	Boolean
     * 13	displayPromotionHint	Boolean
     * 14	message	Message DTO
     * 15	formattedTaxValue	String
     * 16	updateable	Boolean
     */
    val productInfo: BasicProductInfoDto? = null,
    val quantity: Int? = null,
    val sortIndex: Int? = null,
    val basePrice: BasePriceDto? = null,
    val totalPrice: PriceDto? = null,
    val totalReducedPrice: PriceDto? = null,
    val cancelledQuantity: Int? = null,
    val cancelledItemsPrice: PriceDto? = null,
    val returnedQuantity: Int? = null,
    val returnedItemsPrice: PriceDto? = null,
    val displayAppclusiveHint: Boolean? = null,
    val displayCouponHint: Boolean? = null,
    val displayPromotionHint: Boolean? = null,
    val message: MessageDto? = null,
    val formattedTaxValue: String? = null,
    val updateable: Boolean? = null
)
