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
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject

/**
 * The stories API's answer: the story groups of the instance and the styling that comes with them.
 */
@Serializable(with = StoryData.Companion::class)
internal data class StoryData(
    var storyGroupList: List<PeltedorGroupItem>,
    val style: PeltedorStyleData?,
    // The answer as received, kept so later steps can build groups from it again.
    val rawData: JsonObject? = null,
    // Where the vertical feed places ads among the groups ("ad_settings", if the answer has it).
    val adSettings: AdSettings? = null
) {
    companion object : KSerializer<StoryData> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StoryData", PrimitiveKind.STRING)

        // A group that fails to decode is left out; the others are kept.
        override fun deserialize(decoder: Decoder): StoryData {
            val jsonDecoder = decoder as? JsonDecoder ?: throw Exception("No JsonDecoder found")
            val jsonObject = jsonDecoder.decodeJsonElement().asJsonObject() ?: throw Exception("No jsonObject found")
            val groups = jsonObject["story_groups"]?.asJsonArray()?.mapNotNull { group ->
                runCatching { jsonDecoder.json.decodeFromJsonElement(PeltedorGroupItem.serializer(), group) }.getOrNull()
                    ?.also { item -> item.stories = withRawJson(item.stories, group) }
            } ?: emptyList()
            val style = jsonObject["style"]?.asJsonObject()?.let { style ->
                runCatching { jsonDecoder.json.decodeFromJsonElement(PeltedorStyleData.serializer(), style) }.getOrNull()
            }
            val adSettings = jsonObject["ad_settings"]?.asJsonObject()?.let { ad ->
                runCatching { jsonDecoder.json.decodeFromJsonElement(AdSettings.serializer(), ad) }.getOrNull()
            }
            return StoryData(groups, style, jsonObject, adSettings)
        }

        // Each story keeps its own JSON (the group's "stories" entry at its index), from which its
        // layers are parsed when it is shown (StoryItem.media()).
        private fun withRawJson(stories: ArrayList<StoryItem>, group: JsonElement): ArrayList<StoryItem> {
            val rawStories = group.asJsonObject()?.get("stories")?.asJsonArray() ?: return stories
            return ArrayList(stories.mapIndexed { index, story ->
                rawStories.getOrNull(index)?.asJsonObject()?.let { raw ->
                    story.copy(rawJson = raw).also { it.seen = story.seen }
                } ?: story
            })
        }

        // Writes each story over its own JSON, so the layers are there again after decoding.
        private fun withRawStories(group: PeltedorGroupItem, encoded: JsonElement): JsonElement {
            val obj = encoded.asJsonObject() ?: return encoded
            val stories = obj["stories"]?.asJsonArray() ?: return encoded
            return JsonObject(obj + ("stories" to JsonArray(stories.mapIndexed { index, story ->
                val raw = group.stories.getOrNull(index)?.rawJson ?: return@mapIndexed story
                JsonObject(raw + (story.asJsonObject() ?: return@mapIndexed story))
            })))
        }

        override fun serialize(encoder: Encoder, value: StoryData) {
            val jsonEncoder = encoder as? JsonEncoder ?: throw Exception("No JsonEncoder found")
            jsonEncoder.encodeJsonElement(buildJsonObject {
                put("story_groups", buildJsonArray {
                    value.storyGroupList.forEach { add(withRawStories(it, jsonEncoder.json.encodeToJsonElement(PeltedorGroupItem.serializer(), it))) }
                })
                value.style?.let { put("style", jsonEncoder.json.encodeToJsonElement(PeltedorStyleData.serializer(), it)) }
                value.adSettings?.let { put("ad_settings", jsonEncoder.json.encodeToJsonElement(AdSettings.serializer(), it)) }
            })
        }
    }
}
