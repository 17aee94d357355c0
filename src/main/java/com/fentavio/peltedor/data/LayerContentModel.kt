package com.fentavio.peltedor.data

import android.graphics.Color
import com.fentavio.peltedor.util.serialization.asJsonPrimitive
import com.fentavio.peltedor.util.serialization.asJsonArray
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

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
            "swipe" -> LayerItemContent(
                text = data.string("text").orEmpty(),
                actionUrl = data.string("action_url"),
                textColor = data.color("text_color", Color.WHITE),
                backgroundColor = data.color("bg_color", Color.TRANSPARENT),
                customPayload = data.string("custom_payload")
            )
            "emoji" -> StoryContent(emoji = data.string("emoji").orEmpty())
            "images" -> PeltedorLayer(
                layers = data.strings("image_urls"),
                actionUrl = data.string("action_url"),
                isPersistent = data["persistent"]?.asJsonPrimitive()?.booleanOrNull ?: false
            )
            "poll" -> WidgetContent(question = data.string("question").orEmpty(), options = data.strings("options"))
            "rating" -> ReactionLayerContent(
                question = data.string("question").orEmpty(),
                maxRating = data["max"]?.asJsonPrimitive()?.intOrNull ?: 5
            )
            "share" -> GroupContent(text = data.string("text").orEmpty())
            "slider" -> InteractionContent(question = data.string("question").orEmpty(), emoji = data.string("emoji") ?: "\u2764")
            "quiz" -> FeedContent(
                question = data.string("question").orEmpty(),
                answers = data.strings("answers"),
                correctIndex = data["correct"]?.asJsonPrimitive()?.intOrNull,
                actionUrl = data.string("action_url")
            )
            "product_list" -> runCatching {
                productJson.decodeFromJsonElement(PeltedorProductLayerItem.ProductLayerItemSerializer(), data)
            }.getOrNull()?.let { ProductListContent(it) }
            "countdown" -> data["end_time"]?.asJsonPrimitive()?.longOrNull?.let {
                LocalizedLayerContent(title = data.string("title").orEmpty(), endTime = it)
            }
            "question" -> LayerViewContent(
                question = data.string("question").orEmpty(),
                hint = data.string("hint").orEmpty(),
                buttonText = data.string("button_text") ?: "Answer",
                sendText = data.string("send_text") ?: "Send"
            )
            "video" -> data.string("video_url")?.let { LayerComponentContent(it, data.string("thumbnail_url")) }
            "promo" -> data.string("code")?.let {
                LayerDataModel(code = it, text = data.string("text").orEmpty(), imageUrl = data.string("image_url"))
            }
            else -> null
        }

        /** Reads a product list layer; its keys are those of [PeltedorProductLayerItem]. */
        private val productJson = Json { ignoreUnknownKeys = true; isLenient = true }

        private fun JsonObject.strings(key: String): List<String> =
            this[key]?.asJsonArray()?.mapNotNull { it.asJsonPrimitive()?.contentOrNull } ?: emptyList()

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

/** A swipe-up layer: [text] shown at the bottom; a tap or a swipe on the story opens [actionUrl]. */
internal data class LayerItemContent(
    val text: String,
    override val actionUrl: String?,
    val textColor: Int,
    val backgroundColor: Int,
    val customPayload: String?
) : LayerContentModel(), InteractiveItem

/** An emoji reaction layer: a tap on [emoji] sends a like. */
internal data class StoryContent(val emoji: String) : LayerContentModel()

/** An image set layer: the images of [layers] side by side; a tap opens [actionUrl]. [isPersistent] layers stay when the layers are hidden. */
internal data class PeltedorLayer(
    val layers: List<String>,
    val actionUrl: String?,
    val isPersistent: Boolean
) : LayerContentModel()

/** A poll layer: [question] and one button per option; the chosen option is sent as a reaction. */
internal data class WidgetContent(val question: String, val options: List<String>) : LayerContentModel()

/** A rating layer: [question] and [maxRating] stars; the chosen rating is sent as a reaction. */
internal data class ReactionLayerContent(val question: String, val maxRating: Int) : LayerContentModel()

/** A share layer: a button with [text] that shares the story. */
internal data class GroupContent(val text: String) : LayerContentModel()

/** A slider layer: [question] over a slider with [emoji] as its thumb; the slider's value is sent as a reaction. */
internal data class InteractionContent(val question: String, val emoji: String) : LayerContentModel()

/**
 * A quiz layer: [question] and two [answers]; the chosen answer is sent as a reaction and the
 * answers make way for the result, right when it is [correctIndex]. [actionUrl], if any, is opened
 * from the result.
 */
internal data class FeedContent(
    val question: String,
    val answers: List<String>,
    val correctIndex: Int?,
    val actionUrl: String?
) : LayerContentModel()

/** A product list layer: the products of [productLayer], each with its price and wishlist state. */
internal data class ProductListContent(val productLayer: PeltedorProductLayerItem) : LayerContentModel()

/** A countdown layer: [title] and the time left until [endTime] (epoch milliseconds). */
internal data class LocalizedLayerContent(val title: String, val endTime: Long) : LayerContentModel()

/** A question layer: [question] with a button ([buttonText]) that opens a text field; [sendText] sends the answer. */
internal data class LayerViewContent(
    val question: String,
    val hint: String,
    val buttonText: String,
    val sendText: String
) : LayerContentModel()

/** A video layer: plays [videoUrl], showing [thumbnailUrl] until the video is ready. */
internal data class LayerComponentContent(val videoUrl: String, val thumbnailUrl: String?) : LayerContentModel()

/** A promo code layer: [code] with [text] over the image [imageUrl]; a tap copies the code. */
internal data class LayerDataModel(val code: String, val text: String, val imageUrl: String?) : LayerContentModel()
