package com.fentavio.peltedor.data

import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * One story of a story group as the API sends it. Its layers ([media]) are parsed from [rawJson]
 * only when the story is about to be shown.
 */
@Serializable
internal data class StoryItem(
    @SerialName("id")
    val id: String,
    @SerialName("title")
    val title: String,
    @SerialName("name")
    val name: String? = null,
    @SerialName("preview_url")
    val previewUrl: String? = null,
    @SerialName("action_url")
    val actionUrl: String? = null,
    @SerialName("start_time")
    val startTime: Long? = null,
    @SerialName("end_time")
    val endTime: Long? = null,
    @SerialName("share_type")
    val shareType: ShareType? = null,
    @SerialName("duration")
    var duration: Long = 0L,
    @SerialName("type")
    val type: StoryType = StoryType.Image,
    @SerialName("conditions")
    val conditions: List<List<StoryCondition>>? = null,
    @SerialName("custom_payload")
    val customPayload: String? = null,
    @SerialName("products")
    val products: JsonArray? = null,
    /** The story's own JSON, from which [media] is parsed. */
    @Transient
    val rawJson: JsonObject = JsonObject(emptyMap())
) {
    /** True once the user has seen the story. */
    @SerialName("seen")
    var seen: Boolean = false

    /** The story's layers; null until parsed. */
    @Transient
    var media: PeltedorItemMedia? = null

    /**
     * The story's layers, parsed from [rawJson] on the first call and kept in [media]; null, with
     * [errorMessage] set, when the story's JSON holds no layers that can be read.
     */
    fun media(): PeltedorItemMedia? {
        media?.let { return it }
        return try {
            mediaJson.decodeFromJsonElement(PeltedorItemMedia, rawJson).also { media = it }
        } catch (e: Exception) {
            errorMessage = e.message
            null
        }
    }

    /** Set when parsing [media] failed. */
    @Transient
    var errorMessage: String? = null

    /** True for stories of an automated shoppable group, whose products come from the feed. */
    @Transient
    var isAutomatedShoppable: Boolean = false

    /** True once the story has been shown in this session. */
    @Transient
    var isRead: Boolean = false

    /** Whether the story's conditions are met, so it may be shown. */
    @Transient
    var isEligible: Boolean = true

    /** Playback position of the story in milliseconds. */
    @Transient
    var currentTime: Long? = null

    /** Whether the story has a product layer, so that the feed shows its cart badge. */
    val isCartAvailable: Boolean
        get() = media()?.layers?.any { it.productLayer != null } == true

    /** Whether the feed may report an impression of the story (live groups are never). */
    @Transient
    var isVisibleForImpression: Boolean = false

    /** The story as the host sees it; [index] is its position in its group. */
    fun toStory(index: Int = 0): Story = Story(
        uniqueId = id,
        index = index,
        title = title,
        name = name,
        seen = seen,
        currentTime = currentTime ?: 0L,
        previewUrl = previewUrl,
        actionUrl = actionUrl,
        products = null,
        type = type
    )

    private companion object {
        val mediaJson = Json { ignoreUnknownKeys = true }
    }
}
