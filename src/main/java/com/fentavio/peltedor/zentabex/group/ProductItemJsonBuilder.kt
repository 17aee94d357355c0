package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

// Adds the serialized product item to the array; an empty object when there is no item.
internal class ProductItemJsonBuilder(
    private val item: STRProductItem?,
    private val host: ReelsGroupView,
) : (JsonArrayBuilder) -> Unit {
    override fun invoke(builder: JsonArrayBuilder) {
        // One object is always added per call; a null item yields an empty object instead of
        // skipping the entry.
        builder.add(buildJsonObject {
            item?.serialize(
                jsonObjectBuilder = this,
                language = host.config.language,
                country = host.config.country
            )
        })
    }
}
