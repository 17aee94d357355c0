/*
 * Writes one JSON object per product into the given array, each serialized with the group config's
 * language and country; an empty list adds nothing.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

internal class CartItemsSerializer(
    private val products: List<STRProductItem>,
    private val group: ReelsGroupView
) : (JsonArrayBuilder) -> Unit {

    override fun invoke(jsonArray: JsonArrayBuilder) {
        val config = group.config
        products.forEach { product ->
            jsonArray.add(buildJsonObject {
                product.serialize(this, config.language, config.country)
            })
        }
    }
}
