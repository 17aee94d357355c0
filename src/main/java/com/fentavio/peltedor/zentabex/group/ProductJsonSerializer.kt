/*
 * Appends one JSON object describing a single product item to a given JSON array builder.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.managers.product.STRProductItem

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

internal class ProductJsonSerializer(
    private val item: STRProductItem,
    private val group: ReelsGroupView
) : (JsonArrayBuilder) -> Unit {
    override fun invoke(jsonArrayBuilder: JsonArrayBuilder) {
        jsonArrayBuilder.add(
            buildJsonObject {
                // The item fills the object itself; language and country come from the group's
                // config as it is at call time.
                item.serialize(
                    this,
                    language = group.config.language,
                    country = group.config.country
                )
            }
        )
    }
}
