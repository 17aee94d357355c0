/*
 * Appends one JSON object for a product item to an array under construction, serialized with the
 * feed's language and country and no quantity.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

internal class ProductItemJsonSerializer(val item: STRProductItem?, val feed: ReelsGroupView) :
    Function1<JsonArrayBuilder, Unit> {
    override fun invoke(arrayBuilder: JsonArrayBuilder) {
        val itemObject = buildJsonObject {
            // A null item still yields an empty object in the array.
            item?.serialize(
                jsonObjectBuilder = this,
                language = feed.config.language,
                country = feed.config.country
            )
        }
        arrayBuilder.add(itemObject)
    }
}
