/*
 * Maps the backend's product JSON through Gson and exposes it directly as a UIProduct, so the UI
 * reads network data without a separate model. Raw backend fields are either overridden as they
 * are or kept private. The UIProduct properties are computed from the private fields on every
 * read, with defaults filled in where the backend sends null. Equality and hashing use only
 * productId, so two responses for the same product are equal even when their prices or positions
 * differ.
 */
package com.lorrilix.core.networking.product

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.base.response.PositionResponse
import com.lorrilix.core.networking.cart.SupplementalCost
import com.lorrilix.core.networking.image.ImageResponse
import com.lorrilix.core.networking.image.ImageUris
import com.lorrilix.core.networking.image.toImageUris
import com.lorrilix.core.ui_datamodel.ResolutionState
import com.lorrilix.core.ui_datamodel.TheftProtectionDevice
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.model.DeliveryOption
import com.lorrilix.util.network.response.BaseResponse
import com.lorrilix.util.scanner.ScannedCode

/**
 * Gson fills these properties by reflection. recommendedProducts is a MutableList so that
 * ProductRestResponseDeserializer can remove entries from it in place.
 */
class ProductRestResponse(
    @SerializedName("productId") override val productId: String,
    @SerializedName("productNumber") override val productNumber: String,
    @SerializedName("productName") override val productName: String,
    @SerializedName("description") override val description: String,
    @SerializedName("price") override val price: Double?,
    @SerializedName("basePrice") override val basePrice: Double?,
    @SerializedName("imageHash") override val imageHash: String?,
    @SerializedName("mainImage") private val mainImageResponse: ImageResponse?,
    @SerializedName("offer") override val offer: Boolean,
    @SerializedName("recommendedProductItems") val recommendedProducts: MutableList<ProductRestResponse>?,
    @SerializedName("positions") var positions: List<PositionResponse>,
    @SerializedName("pricePerUnit") override val pricePerUnit: String?,
    @SerializedName("identifiers") val identifiers: Array<Identifier>?,
    @SerializedName("unityDescription") override val unit: String?,
    @SerializedName("badges") override val badges: Array<String>?,
    @SerializedName("priceDescription") override val priceDescription: String?,
    @SerializedName("ageRestricted") override val ageRestricted: Boolean,
    @SerializedName("theftProtectionDevice") private val theftProtectionDeviceString: String?,
    @SerializedName("quantifiable") private val quantifiable: Boolean,
    @SerializedName("maxQuantity") private val maximumQuantity: Int?,
    @SerializedName("canManuallyIncreaseQuantity") private val canManuallyIncreaseQuantityValue: Boolean?,
    @SerializedName("cacheable") private val cacheable: Boolean?,
    @SerializedName("addToCartActionInfo") private val addToCartActionInfo: AddToCartActionInfo?,
    @SerializedName("availableDeliveryOptions") private val availableDeliveryOptionNames: Array<String>?,
    @SerializedName("selectableDeliveryOptions") private val selectableDeliveryOptionNames: Array<String>?,
    @SerializedName("supplementalCosts") private val supplementalCostItems: Array<SupplementalCost>?

    ) : BaseResponse(), UIProduct {

    // properties

    override val mainImage: ImageUris? get() = mainImageResponse?.toImageUris()

    // When the backend omits "cacheable", the product counts as cacheable exactly when it is
    // quantifiable.
    override val isCacheable: Boolean get() = cacheable ?: quantifiable

    // Recomputed from the raw backend string on each read, so every access gets a fresh mapping
    // result.
    override val theftProtectionDevice: TheftProtectionDevice
        get() = TheftProtectionDevice.fromBackendIdentifier(theftProtectionDeviceString)

    // A missing flag means manual quantity increases are allowed.
    override val canManuallyIncreaseQuantity: Boolean get() = canManuallyIncreaseQuantityValue ?: true

    override val addToCartAction: AddToCartAction? get() = AddToCartAction.from(addToCartActionInfo)

    // An explicit maxQuantity always wins. Otherwise a quantifiable product gets Int.MAX_VALUE,
    // and any other product gets 1. For example, null with quantifiable=false yields 1.
    override val maxQuantity: Int get() = maximumQuantity ?: if (quantifiable) Int.MAX_VALUE else 1

    // Delegates to UIProduct.defaultDeliveryOption with this product, since the response carries
    // no user choice of its own.
    override val selectedDeliveryOption: DeliveryOption get() = UIProduct.defaultDeliveryOption(this)

    // Anything parsed from a backend product response is reported as already resolved.
    override val resolutionState
        get() = ResolutionState.RESOLVED

    override val relatedProducts get() = recommendedProducts

    // The getter always returns null and the setter discards its value, so a scanned code can
    // never be stored on this type.
    override var scannedCode: ScannedCode?
        get() = null
        set(value) {}

    // Each backend name is passed to DeliveryOption.valueOf on every read. A missing array stays
    // null rather than becoming an empty list.
    override val availableDeliveryOptions: List<DeliveryOption>?
        get() = availableDeliveryOptionNames?.mapNotNull { DeliveryOption.valueOf(it) }

    override val selectableDeliveryOptions: List<DeliveryOption>?
        get() = selectableDeliveryOptionNames?.mapNotNull { DeliveryOption.valueOf(it) }

    // Builds a new list from the array on each read, and null stays null.
    override val supplementalCosts: List<SupplementalCost>?
        get() = supplementalCostItems?.toList()

    // methods

    override fun equals(other: Any?): Boolean {
        // Only productId is compared. Any object that is not a ProductRestResponse makes the safe
        // cast yield null, and null never equals the non-null productId, so the result is false.
        return (other as? ProductRestResponse)?.productId == productId
    }

    // Hashes productId alone so that the hash agrees with equals in sets and map keys.
    override fun hashCode(): Int {
        return productId.hashCode()
    }

    // Holds one type/value pair from the "identifiers" array. The setters are private, so only
    // Gson's reflective field access fills them.
    inner class Identifier {
        @SerializedName("type")
        var type: String? = null
            private set

        @SerializedName("value")
        var value: String? = null
            private set
    }
}
