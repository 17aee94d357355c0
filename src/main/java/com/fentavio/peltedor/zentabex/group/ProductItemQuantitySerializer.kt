/*
 * Appends one JSON object for a non-null product item to an array being built, passing an explicit
 * quantity along with the feed's language and country.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

internal class ProductItemQuantitySerializer(
    val item: STRProductItem,
    val feed: ReelsGroupView,
    val quantity: Int
) :
    Function1<JsonArrayBuilder, Unit> {
    override fun invoke(arrayBuilder: JsonArrayBuilder) {
        val itemObject = buildJsonObject {
            // Unlike the cart-item serializer, the quantity comes from the constructor rather than
            // from a cart item.
            item.serialize(
                jsonObjectBuilder = this,
                language = feed.config.language,
                country = feed.config.country,
                quantity = quantity
            )
        }
        arrayBuilder.add(itemObject)
    }
}
