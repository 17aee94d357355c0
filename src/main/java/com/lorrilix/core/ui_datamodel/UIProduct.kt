package com.lorrilix.core.ui_datamodel

import com.lorrilix.core.networking.cart.SupplementalCost
import com.lorrilix.core.networking.image.ImageUris
import com.lorrilix.core.networking.product.AddToCartAction
import com.lorrilix.util.model.DeliveryOption
import com.lorrilix.util.scanner.ScannedCode

/**
 * A product as the screens show it, whether it came from a scan, a search or the cart.
 * Members a source does not carry fall back to the defaults below.
 */
interface UIProduct {
    val productId: String
    val productNumber: String
    val productName: String
    val description: String?
    val price: Double?
    val basePrice: Double?
    val offer: Boolean
    val pricePerUnit: String?
    val unit: String?
    val badges: Array<String>?
    val priceDescription: String?
    val ageRestricted: Boolean
    val maxQuantity: Int
    val canManuallyIncreaseQuantity: Boolean
    val addToCartAction: AddToCartAction?
    val mainImage: ImageUris?
    val resolutionState: ResolutionState
    val theftProtectionDevice: TheftProtectionDevice
    val isCacheable: Boolean
    var scannedCode: ScannedCode?

    val imageHash: String?
        get() = null
    val relatedProducts: List<UIProduct>?
        get() = null
    val availableDeliveryOptions: List<DeliveryOption>?
        get() = null
    val selectableDeliveryOptions: List<DeliveryOption>?
        get() = null
    val supplementalCosts: List<SupplementalCost>?
        get() = null
    val selectedDeliveryOption: DeliveryOption?
        get() = defaultDeliveryOption(this)

    companion object {
        /** Takeaway unless the product can only be shipped. */
        @JvmStatic
        fun defaultDeliveryOption(product: UIProduct): DeliveryOption {
            val options = product.selectableDeliveryOptions ?: product.availableDeliveryOptions
            return if (options.isNullOrEmpty() || options.contains(DeliveryOption.TAKEAWAY)) DeliveryOption.TAKEAWAY else options.first()
        }
    }
}
