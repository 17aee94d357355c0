/*
 * Reads a JSON object's media.layers array into a PeltedorItemMedia holding a list of LayerItem
 * values. The companion serializer needs a JsonDecoder. It takes the whole element, walks through
 * media to layers, and decodes each array entry with LayerItem's serializer. It uses the same Json
 * instance for that. Equality, hashing and toString use layers alone.
 */
package com.fentavio.peltedor.data

import com.fentavio.peltedor.util.serialization.asJsonArray
import com.fentavio.peltedor.util.serialization.asJsonObject
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

@Serializable(with = PeltedorItemMedia.Serializer::class)
internal class PeltedorItemMedia(val layers: ArrayList<LayerItem>) {
    companion object Serializer : KSerializer<PeltedorItemMedia> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PeltedorItemMedia", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): PeltedorItemMedia {
            // Only the Json format can supply the raw element tree needed to reach the nested
            // keys, so any other decoder throws.
            val jsonDecoder = decoder as? JsonDecoder ?: throw Exception("No JsonDecoder found")
            val jsonObject =
                jsonDecoder.decodeJsonElement().asJsonObject() ?: throw Exception("No jsonObject found")

            return PeltedorItemMedia(
                jsonObject["media"]?.asJsonObject()?.let {
                    it["layers"]?.asJsonArray()?.let {
                        ArrayList<LayerItem>().apply {
                            it.forEach {
                                // Entries are appended in array order, and a null result is
                                // skipped.
                                jsonDecoder.json.decodeFromJsonElement(LayerItem, it)
                                    ?.let { add(it) }
                            }
                        }
                    }
                } ?: throw Exception("No layers found")
            )
        }

        override fun serialize(encoder: Encoder, value: PeltedorItemMedia) {
            // Encoding is not supported.
        }
    }

    override fun hashCode(): Int {
        return layers.hashCode()
    }

    /**
     * Only layers are compared, so name and items never affect equality, in line with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeltedorItemMedia) return false
        if (layers != other.layers) return false
        return true
    }

    var name: String? = null
    var items: List<Any>? = null

    override fun toString(): String {
        return "PeltedorItemMedia(layers=$layers)"
    }
}
