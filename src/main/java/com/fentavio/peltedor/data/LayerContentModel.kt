package com.fentavio.peltedor.data

import android.graphics.Color
import com.fentavio.peltedor.util.serialization.asJsonPrimitive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull

/**
 * The typed settings of a layer ([LayerItem.content]), read from the layer's data by its type.
 * A layer type without a model here has no content and gets no view.
 */
internal abstract class LayerContentModel {
    internal companion object {
        /** The content of a layer of [type] with the settings [data]; null for an unknown type. */
        fun from(type: String, data: JsonObject): LayerContentModel? = when (type) {
            "text" -> TextLayer(
                text = data.string("text").orEmpty(),
                textColor = data.color("text_color", Color.WHITE),
                textSize = data["text_size"]?.asJsonPrimitive()?.floatOrNull ?: 16f,
                backgroundColor = data.color("bg_color", Color.TRANSPARENT),
                alignment = data.string("align") ?: "center"
            )
            "button" -> ButtonContent(
                text = data.string("text").orEmpty(),
                actionUrl = data.string("action_url"),
                textColor = data.color("text_color", Color.BLACK),
                backgroundColor = data.color("bg_color", Color.WHITE)
            )
            "image" -> data.string("image_url")?.let { ImageContent(it, data.string("action_url")) }
            "ad" -> AdStoryMedia()
            else -> null
        }

        private fun JsonObject.string(key: String): String? = this[key]?.asJsonPrimitive()?.contentOrNull

        private fun JsonObject.color(key: String, default: Int): Int =
            string(key)?.let { runCatching { Color.parseColor(if (it.startsWith("#")) it else "#$it") }.getOrNull() } ?: default
    }
}

/** A text layer: [text] in [textColor] and [textSize] (sp) over [backgroundColor], aligned start, center or end. */
internal data class TextLayer(
    val text: String,
    val textColor: Int,
    val textSize: Float,
    val backgroundColor: Int,
    val alignment: String
) : LayerContentModel()

/** A button layer: [text] that opens [actionUrl] when tapped. */
internal data class ButtonContent(
    val text: String,
    val actionUrl: String?,
    val textColor: Int,
    val backgroundColor: Int
) : LayerContentModel()

/** An image layer showing [imageUrl]; a tap opens [actionUrl] when there is one. */
internal data class ImageContent(
    val imageUrl: String,
    val actionUrl: String?
) : LayerContentModel()
