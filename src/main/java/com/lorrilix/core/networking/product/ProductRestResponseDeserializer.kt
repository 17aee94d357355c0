/*
 * Custom Gson deserializer that drops a product whose name is empty and also prunes nameless
 * products from its recommended list.
 */
package com.lorrilix.core.networking.product

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ProductRestResponseDeserializer : JsonDeserializer<ProductRestResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProductRestResponse? {
        // A fresh Gson instance without this adapter does the parsing. Nested recommendations
        // therefore skip this filter except for the pruning below.
        val productRestResponse = Gson().fromJson(json, ProductRestResponse::class.java)

        if (productRestResponse?.productName?.length == 0) {
            return null
        }

        val recommendedProductList = productRestResponse.recommendedProducts
        // Mutates the response's own list in place, so a recommendation with productName ""
        // disappears.
        recommendedProductList?.removeAll { it.productName.isEmpty() }

        return productRestResponse
    }
}
