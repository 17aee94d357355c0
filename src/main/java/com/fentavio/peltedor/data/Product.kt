/*
 * Reads and writes a Product as a JSON object with the keys product_id, product_group_id and
 * location, through a hand-written serializer that works only with the JSON format. Decoding takes
 * each key's primitive content, so a missing key or a JSON null gives a null property. Encoding
 * writes all three keys, nulls included.
 */
package com.fentavio.peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * A product a story layer refers to: its ids and the location (slot) it fills in the layer.
 */
@Serializable(with = Product.ProductSerializer::class)
internal data class Product(
    val productId: String?,
    val productGroupId: String?,
    val location: String?
) {
    internal object ProductSerializer : KSerializer<Product> {
        /**
         * The descriptor lists the three nullable elements, but reading and writing below go
         * through the JSON tree, not through these elements.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Product") {
            element<String?>("product_id")
            element<String?>("product_group_id")
            element<String?>("location")
        }

        override fun deserialize(decoder: Decoder): Product {
            // Any decoder other than a JSON one throws here; serialize has the same rule for
            // encoders.
            val jsonDecoder = decoder as? JsonDecoder ?: throw Exception("No JsonDecoder found")
            val jsonObject = jsonDecoder.decodeJsonElement().jsonObject
            // A key whose value is an object or array makes jsonPrimitive throw, so the whole
            // Product fails to decode.
            return Product(
                productId = jsonObject["product_id"]?.jsonPrimitive?.contentOrNull,
                productGroupId = jsonObject["product_group_id"]?.jsonPrimitive?.contentOrNull,
                location = jsonObject["location"]?.jsonPrimitive?.contentOrNull
            )
        }

        override fun serialize(encoder: Encoder, value: Product) {
            val jsonEncoder = encoder as? JsonEncoder ?: throw Exception("No JsonEncoder found")
            jsonEncoder.encodeJsonElement(buildJsonObject {
                put("product_id", value.productId)
                put("product_group_id", value.productGroupId)
                put("location", value.location)
            })
        }
    }
}
