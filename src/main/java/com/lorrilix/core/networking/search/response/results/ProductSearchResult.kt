/*
 * Carries one product hit from a search response and also acts as a UIProduct, so the UI can show
 * it like any other product. Gson fills the raw fields. Getters turn the stored add-to-cart info,
 * image response and theft-protection string into UI types on each read, and fixed values report
 * every search hit as resolved.
 */
package com.lorrilix.core.networking.search.response.results

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.base.response.PositionResponse
import com.lorrilix.core.networking.image.ImageResponse
import com.lorrilix.core.networking.image.ImageUris
import com.lorrilix.core.networking.image.toImageUris
import com.lorrilix.core.networking.product.AddToCartAction
import com.lorrilix.core.networking.product.AddToCartActionInfo
import com.lorrilix.core.networking.search.SearchType
import com.lorrilix.core.ui_datamodel.ResolutionState
import com.lorrilix.core.ui_datamodel.TheftProtectionDevice
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.scanner.ScannedCode

class ProductSearchResult(
    type: SearchType,
    id: String, title: String,
    positions: List<PositionResponse>?,
    @SerializedName("imageHash")
    override val imageHash: String,
    @SerializedName("mainImage")
    private val mainImageResponse: ImageResponse?,
    @SerializedName("productNumber")
    override val productNumber: String,
    @SerializedName("description")
    override val description: String,
    @SerializedName("productName")
    override val productName: String,
    @SerializedName("price")
    override val price: Double,
    @SerializedName("basePrice")
    override val basePrice: Double,
    @SerializedName("offer")
    override val offer: Boolean,
    @SerializedName("pricePerUnit")
    override val pricePerUnit: String,
    @SerializedName("unityDescription")
    private val unityDescription: String,
    @SerializedName("badges")
    override val badges: Array<String>,
    @SerializedName("priceDescription")
    override val priceDescription: String,
    @SerializedName("productId")
    override val productId: String,
    @SerializedName("ageRestricted")
    override val ageRestricted: Boolean,
    @SerializedName("theftProtectionDevice")
    private val theftProtectionDeviceString: String?,
    @SerializedName("quantifiable")
    private val quantifiable: Boolean,
    @SerializedName("cacheable")
    private val cacheable: Boolean,
    @SerializedName("maxQuantity")
    override val maxQuantity: Int,
    @SerializedName("canManuallyIncreaseQuantity")
    override val canManuallyIncreaseQuantity: Boolean,
    @SerializedName("addToCartActionInfo")
    private val addToCartActionInfo: AddToCartActionInfo?
) : SearchResult(type, id, title, positions), UIProduct {

    // Built again from the raw info on every read; what a null info produces is left to
    // AddToCartAction.from.
    override val addToCartAction: AddToCartAction?
        get() = AddToCartAction.from(addToCartActionInfo)
    // Null when the response had no main image; otherwise converted anew on each access, since
    // nothing caches the result.
    override val mainImage: ImageUris?
        get() = mainImageResponse?.toImageUris()
    // Search results never carry a scanned code; assignments are ignored.
    override var scannedCode: ScannedCode?
        get() = null
        set(value) {}
    // Fixed value: every product search result reports itself as resolved, whatever the parsed
    // fields contain.
    override val resolutionState: ResolutionState
        get() = ResolutionState.RESOLVED
    // Maps the raw backend string, which may be null, to a device value on every read.
    override val theftProtectionDevice: TheftProtectionDevice
        get() = TheftProtectionDevice.fromBackendIdentifier(theftProtectionDeviceString)
    // Exposes the parsed unity description under the interface's unit name; the interface allows
    // null, though this stored value is non-null.
    override val unit: String?
        get() = unityDescription
    // Exposes the private parsed flag through the interface property.
    override val isCacheable: Boolean get() = cacheable
}
