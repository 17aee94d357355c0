package com.fentavio.peltedor.data.managers.product

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * A product that stories show and that the host's cart and wishlist work with.
 *
 * @property productId identifier of the product
 * @property productGroupId identifier of the product group (variants share it)
 * @property title name of the product
 * @property url link of the product
 * @property desc description of the product
 * @property price regular price
 * @property salesPrice discounted price, if any
 * @property lowestPrice lowest price of the last period, if any
 * @property currency currency code of the prices
 * @property imageUrls image links, the first one is the main image
 * @property ctaText text of the product's call to action
 * @property wishlist whether the product is on the shopper's wishlist
 */
@Keep
@Serializable
data class STRProductItem(
    val productId: String,
    val productGroupId: String? = null,
    val title: String = "",
    val url: String = "",
    val desc: String? = null,
    val price: Float = 0f,
    val salesPrice: Float? = null,
    val lowestPrice: Float? = null,
    val currency: String = "",
    val imageUrls: List<String>? = null,
    val ctaText: String? = null,
    var wishlist: Boolean = false
) {
    /** True when the lowest price is known, so two prices (current and lowest) are shown. */
    fun hasTwoPrice(): Boolean = lowestPrice != null

    /** True when the sales price and the lowest price are both known beside the regular price. */
    fun hasThreePrice(): Boolean = salesPrice != null && lowestPrice != null

    /**
     * Writes the product's fields into [jsonObjectBuilder], with the shopper's language and country
     * and, for cart events, the quantity.
     */
    internal fun serialize(
        jsonObjectBuilder: JsonObjectBuilder,
        language: String?,
        country: String?,
        quantity: Int? = null
    ) {
        jsonObjectBuilder.put("product_id", productId)
        jsonObjectBuilder.put("product_group_id", productGroupId)
        jsonObjectBuilder.put("title", title)
        jsonObjectBuilder.put("url", url)
        jsonObjectBuilder.put("desc", desc)
        jsonObjectBuilder.put("price", price)
        jsonObjectBuilder.put("sales_price", salesPrice)
        jsonObjectBuilder.put("lowest_price", lowestPrice)
        jsonObjectBuilder.put("currency", currency)
        jsonObjectBuilder.putJsonArray("image_urls") { imageUrls?.forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) } }
        jsonObjectBuilder.put("language", language)
        jsonObjectBuilder.put("country", country)
        quantity?.let { jsonObjectBuilder.put("quantity", it) }
    }
}
