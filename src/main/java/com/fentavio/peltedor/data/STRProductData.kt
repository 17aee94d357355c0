package com.fentavio.peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

@Serializable(with = STRProductData.STRProductDataSerializer::class)
data class STRProductData(
        val products: LinkedHashMap<Product2,List<Any>>,
) {

    class STRProductDataSerializer : KSerializer<STRProductData> {

        override val descriptor: SerialDescriptor
            get() = STRProductData.descriptor

        // Each decoded product is mapped to an empty list
        override fun deserialize(decoder: Decoder): STRProductData {
            // The encoded form is a plain list of products.
            val list: List<Product2> = decoder.decodeSerializableValue(
                    ListSerializer(Product2.ProductSerializer)
            )
            // Keys keep the decoded list order. A product listed twice becomes one key, so the map
            // can hold fewer entries than the list.
            return STRProductData(products = list.associateWith { listOf<Any>() } as LinkedHashMap<Product2,List<Any>>)
        }

        override fun serialize(encoder: Encoder, value: STRProductData) {
            // Only the keys are written and the list values are dropped, so a round trip gives
            // every product an empty list.
            val list =  value.products.keys?.toList() ?: listOf()
            encoder.encodeSerializableValue(
                    ListSerializer(Product2.ProductSerializer), list)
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
