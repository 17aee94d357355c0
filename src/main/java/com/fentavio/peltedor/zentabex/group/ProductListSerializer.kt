/*
 * Adds exactly one JSON object to the array: the first product, serialized with the config's
 * language and country.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

internal class ProductListSerializer(
    private val products: List<STRProductItem>?,
    private val group: ReelsGroupView
) : (JsonArrayBuilder) -> Unit {

    override fun invoke(param: JsonArrayBuilder) {
        // A null or empty list still adds one element, an empty object, because buildJsonObject
        // runs regardless; products after the first are ignored.
        val element = buildJsonObject {
            products?.firstOrNull()?.serialize(
                jsonObjectBuilder = this,
                language = group.config.language,
                country = group.config.country
            )
        }
        param.add(element)
    }
}
