package com.fentavio.peltedor.data

import com.fentavio.peltedor.util.serialization.asJsonObject
import com.fentavio.peltedor.util.serialization.asJsonPrimitive
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.longOrNull

/**
 * One layer of a story (text, image, video, product, reaction, ...) as the API sends it.
 *
 * @property id identifier of the layer
 * @property type kind of the layer, as the API names it
 * @property x horizontal center of the layer in percent of the story's width, if given
 * @property y vertical center of the layer in percent of the story's height, if given
 * @property width width of the layer in percent of the story's width
 * @property height height of the layer in percent of the story's height
 * @property left left edge of the layer in percent of the story's width
 * @property top top edge of the layer in percent of the story's height
 * @property rotation rotation of the layer in degrees, about its top-left corner
 * @property data the layer's own settings, read by the view that shows it
 * @property startTime play time in milliseconds from which the layer shows; null from the start
 * @property endTime play time in milliseconds until which the layer shows; null to the end
 * @property content the layer's typed settings, by its type; null for a type without a model
 */
@Serializable(with = LayerItem.Companion::class)
internal data class LayerItem(
    val id: String,
    val type: String,
    val x: Float?,
    val y: Float?,
    val width: Float,
    val height: Float,
    val left: Float,
    val top: Float,
    val rotation: Float,
    val data: JsonObject,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val content: LayerContentModel? = null
) {
    /** The products and purchase settings of a product list layer; null for any other layer. */
    val productLayer: PeltedorProductLayerItem?
        get() = (content as? ProductListContent)?.productLayer

    companion object : KSerializer<LayerItem> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LayerItem", PrimitiveKind.STRING)

        // Decoding reads the JSON element directly; a layer without an id or type fails.
        override fun deserialize(decoder: Decoder): LayerItem {
            val jsonDecoder = decoder as? JsonDecoder ?: throw Exception("No JsonDecoder found")
            val jsonObject = jsonDecoder.decodeJsonElement().asJsonObject() ?: throw Exception("No jsonObject found")
            val data = jsonObject["data"]?.asJsonObject() ?: JsonObject(emptyMap())
            val type = jsonObject["t"]?.asJsonPrimitive()?.contentOrNull
                ?: jsonObject["type"]?.asJsonPrimitive()?.contentOrNull
                ?: throw Exception("No layer type found")
            return LayerItem(
                id = jsonObject["i"]?.asJsonPrimitive()?.contentOrNull
                    ?: jsonObject["id"]?.asJsonPrimitive()?.contentOrNull
                    ?: throw Exception("No layer id found"),
                type = type,
                x = data["x"]?.asJsonPrimitive()?.floatOrNull,
                y = data["y"]?.asJsonPrimitive()?.floatOrNull,
                width = data["w"]?.asJsonPrimitive()?.floatOrNull ?: 100f,
                height = data["h"]?.asJsonPrimitive()?.floatOrNull ?: 100f,
                left = data["l"]?.asJsonPrimitive()?.floatOrNull ?: 0f,
                top = data["t"]?.asJsonPrimitive()?.floatOrNull ?: 0f,
                rotation = data["r"]?.asJsonPrimitive()?.floatOrNull ?: 0f,
                data = data,
                startTime = jsonObject["start_time"]?.asJsonPrimitive()?.longOrNull,
                endTime = jsonObject["end_time"]?.asJsonPrimitive()?.longOrNull,
                content = LayerContentModel.from(type, data)
            )
        }

        override fun serialize(encoder: Encoder, value: LayerItem) {
            val jsonEncoder = encoder as? JsonEncoder ?: throw Exception("No JsonEncoder found")
            jsonEncoder.encodeJsonElement(
                JsonObject(
                    mapOf(
                        "i" to kotlinx.serialization.json.JsonPrimitive(value.id),
                        "t" to kotlinx.serialization.json.JsonPrimitive(value.type),
                        "data" to value.data
                    )
                )
            )
        }
    }
}
