package com.fentavio.peltedor.data

import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.util.SynchronizedRef
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A story group as the API sends it.
 */
@Serializable
internal data class PeltedorGroupItem(
    @SerialName("id")
    val id: String,
    @SerialName("title")
    val title: String,
    @SerialName("icon_image_url")
    val iconUrl: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("custom_name")
    val customName: String? = null,
    @SerialName("stories")
    var stories: ArrayList<StoryItem> = ArrayList(),
    @SerialName("type")
    val type: StoryGroupType = StoryGroupType.Default,
    @SerialName("pinned")
    val pinned: Boolean = false,
    @SerialName("media")
    val media: GroupMedia? = null,
    @SerialName("video_url")
    val videoUrl: String? = null,
    @SerialName("preview")
    val preview: String? = null,
    @SerialName("sponsored")
    val sponsoredData: StoryGroupSponsoredData? = null,
    @SerialName("seen")
    var seen: Boolean = false,
    @SerialName("user_data_keys")
    val userDataKeys: List<String>? = null,
    /** The host's user data that this group's templates use. */
    @Transient
    var userData: Map<String, String>? = null,
    @SerialName("ab_set")
    val abSet: String? = null,
    @SerialName("start_time")
    val startTime: Long = 0L,
    @SerialName("end_time")
    val endTime: Long = 0L,
    @SerialName("index")
    val index: Long = 0L,
    /** Likes and comments of the group, shown by the vertical feed's side bar. */
    @SerialName("like_count")
    val likeCount: Long = 0L,
    @SerialName("comment_count")
    val commentCount: Long = 0L,
    /** How often the group was seen, shown by the vertical feed's bar from a configured count on. */
    @SerialName("impression_count")
    val impressionCount: Long = 0L
) {
    /** True when a template key of this group has no value in the host's user data. */
    @Transient
    var hasMissingUserData: Boolean = false

    /** The story shown now. */
    @Transient
    var currentItem: StoryItem? = null

    /** Prefix of this group's seen-state keys (its A/B set), if any. */
    @Transient
    val keyPrefix: SynchronizedRef<String?> = SynchronizedRef(abSet)

    /** The story the vertical feed starts this group at (set when a story of it is opened). */
    @Transient
    var startStoryIndex: Int = 0

    /** A pinned group keeps its place when groups are added to an open feed. */
    val hasFixedPosition: Boolean
        get() = pinned

    /** Where a group added to an open feed goes: its place in the API's list. */
    val insertPosition: Int?
        get() = index.toInt()

    /** A copy with its own story list, that the bar can hold while the data changes. */
    fun duplicate(): PeltedorGroupItem = copy(stories = ArrayList(stories)).also {
        it.hasMissingUserData = hasMissingUserData
        it.currentItem = currentItem
        it.startStoryIndex = startStoryIndex
    }

    val firstStoryItem: StoryItem?
        get() = stories.firstOrNull()

    /** The group as the host sees it. */
    fun toStoryGroup(): StoryGroup = StoryGroup(
        uniqueId = id,
        title = title,
        index = index.toInt(),
        seen = seen,
        iconUrl = iconUrl,
        storyItems = stories.mapIndexed { storyIndex, story -> story.toStory(storyIndex) },
        groupType = type,
        name = name,
        pinned = pinned
    )

    /**
     * Cover media of the group: where its icon is centred.
     */
    @Serializable
    internal data class GroupMedia(
        @SerialName("focal")
        val focalData: FocalData? = null
    )
}
