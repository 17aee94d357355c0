/*
 * Wraps an insertion-ordered map from products to their items, with a serializer that stores only
 * the products as a list. The companion exposes one shared serializer instance and the descriptor
 * that the serializer reports.
 */
package com.fentavio.peltedor.data

import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

@Serializable(with = STRProductData.STRProductDataSerializer::class)
internal data class STRProductData(
        val products: LinkedHashMap<Product, List<STRProductItem>>,
) {

    class STRProductDataSerializer : KSerializer<STRProductData> {

        override val descriptor: SerialDescriptor
            get() = STRProductData.descriptor

        // Each decoded product is mapped to an empty list
        override fun deserialize(decoder: Decoder): STRProductData {
            val list: List<Product> = decoder.decodeSerializableValue(
                    ListSerializer(Product.ProductSerializer)
            )
            // associateWithTo fills the LinkedHashMap in decoded order, and a product that appears
            // twice in the list becomes a single key.
            return STRProductData(products = list.associateWithTo(LinkedHashMap()) { listOf<STRProductItem>() })
        }

        override fun serialize(encoder: Encoder, value: STRProductData) {
            // Only the keys are written, in insertion order, so items do not survive a round trip:
            // {A: [x, y], B: []} encodes as [A, B] and decodes as {A: [], B: []}.
            val list =  value.products.keys?.toList() ?: listOf()
            encoder.encodeSerializableValue(
                    ListSerializer(Product.ProductSerializer), list)
        }
    }

    companion object {

        @JvmField
        val serializer = STRProductDataSerializer()
        @JvmField
        val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
                "STRProductData", PrimitiveKind.STRING)
    }
}
