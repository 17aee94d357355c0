/*
 * Appends one JSON object describing a cart item to an array being built, using the feed's
 * configured language and country and the cart item's own quantity.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.managers.product.STRCartItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

internal class CartItemJsonSerializer(val cartItem: STRCartItem?, val feed: ReelsGroupView) : Function1<JsonArrayBuilder, Unit> {

    override fun invoke(arrayBuilder: JsonArrayBuilder) {
        val item = buildJsonObject {
            // If the cart item or its product is null, an empty object is still appended.
            cartItem?.let {
                it.item?.serialize(
                    jsonObjectBuilder = this,
                    language = feed.config.language,
                    country = feed.config.country,
                    quantity = it.quantity
                )
            }
        }
        arrayBuilder.add(item)
    }

}
