/*
 * A cart entry that wraps a LiveData of loaded product details. It keeps its own quantity,
 * delivery option, scanned code and source, and reads every other product property through
 * product. Because of that, most getters need the LiveData to already hold a resource with a
 * non-null value. Two items are equal when they have the same productId, so lookups in hashed
 * collections depend on the product having loaded.
 */
package com.lorrilix.core.cart

import androidx.lifecycle.LiveData
import com.lorrilix.core.networking.cart.SupplementalCost
import com.lorrilix.core.networking.image.ImageUris
import com.lorrilix.core.networking.product.AddToCartAction
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.ui_datamodel.ResolutionState
import com.lorrilix.core.ui_datamodel.TheftProtectionDevice
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.model.DeliveryOption
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.scanner.ScannedCode
import java.util.Objects

open class CartItem(val productLiveData: LiveData<Resource<ProductDetail>>, val source: Source, itemScannedCode: ScannedCode?) : UIProductWithQuantity {

    /**
     * Equality uses only productId, so items with different quantities, sources or scanned codes
     * but the same product are equal. Both sides must have their product loaded.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An instance of a subclass is never equal to a plain CartItem, because the classes must
        // match exactly.
        if (javaClass != other?.javaClass) return false
        other as CartItem

        return productId == other.productId
    }

    override fun hashCode(): Int {
        return Objects.hash(productId)
    }

    override var quantityInCart: Int = 0
    /**
     * Reads TAKEAWAY while unset, and setting null brings that default back.
     */
    override var selectedDeliveryOption: DeliveryOption? = null
        get() = field ?: DeliveryOption.TAKEAWAY

    var itemScannedCode: ScannedCode? = itemScannedCode

    override var scannedCode: ScannedCode?
        get() = if (itemScannedCode != null) itemScannedCode else product.scannedCode
        set(value) {
            // The setter also writes into the ProductDetail object held by the LiveData, so
            // anything else reading that same object sees the new code.
            itemScannedCode = value
            product.scannedCode = value
        }

    /**
     * Throws a NullPointerException when the LiveData has no value or its resource has a null
     * value. Of the product-backed getters here, only resolutionState handles that case.
     */
    val product: ProductDetail
        get() = productLiveData.value!!.value!!

    override val productId: String
        get() = product.productId

    override val productName: String
        get() = product.productName

    override val productNumber: String
        get() = product.productNumber

    override val addToCartAction: AddToCartAction?
        get() = product.addToCartAction

    override val ageRestricted: Boolean
        get() = product.ageRestricted

    override val availableDeliveryOptions: List<DeliveryOption>?
        get() = product.availableDeliveryOptions

    override val badges: Array<String>?
        get() = product.badges

    override val basePrice: Double?
        get() = product.basePrice

    override val canManuallyIncreaseQuantity: Boolean
        get() = product.canManuallyIncreaseQuantity

    override val description: String?
        get() = product.description

    override val mainImage: ImageUris?
        get() = product.mainImage

    override val maxQuantity: Int
        get() = product.maxQuantity

    override val offer: Boolean
        get() = product.offer

    override val price: Double?
        get() = product.price

    override val priceDescription: String?
        get() = product.priceDescription

    override val pricePerUnit: String?
        get() = product.pricePerUnit

    override val relatedProducts: List<UIProduct>?
        get() = product.relatedProducts

    // the product may still be loading while the item is already in the cart
    override val resolutionState: ResolutionState
        get() = productLiveData.value?.value?.resolutionState ?: ResolutionState.LOADING

    override val selectableDeliveryOptions: List<DeliveryOption>?
        get() = product.selectableDeliveryOptions

    override val supplementalCosts: List<SupplementalCost>?
        get() = product.supplementalCosts

    override val theftProtectionDevice: TheftProtectionDevice
        get() = product.theftProtectionDevice

    override val unit: String?
        get() = product.unit

    override val isCacheable: Boolean
        get() = product.isCacheable

    /**
     * Records how the item entered the cart; backendIdentifier maps it to the name sent to the
     * backend.
     */
    enum class Source {
        SEARCH,
        SCAN,
        AUTO_SCAN,
        MANUAL_INPUT;

        // automatic scans are reported to the backend as regular scans
        val backendIdentifier: String
            get() = when (this) {
                SCAN, AUTO_SCAN -> SCAN.name
                SEARCH -> SEARCH.name
                MANUAL_INPUT -> MANUAL_INPUT.name
            }
    }
}
