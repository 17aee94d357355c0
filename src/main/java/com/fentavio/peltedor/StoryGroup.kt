package com.fentavio.peltedor

import androidx.annotation.Keep

/**
 * A story group as the host sees it in callbacks.
 *
 * @property uniqueId identifier of the group
 * @property title title of the group
 * @property index position of the group in the list
 * @property seen whether every story of the group has been seen
 * @property iconUrl icon of the group
 * @property storyItems stories of the group
 * @property groupType kind of the group
 * @property name name of the group
 * @property pinned whether the group is pinned to the start of the list
 */
@Keep
data class StoryGroup(
    val uniqueId: String,
    val title: String,
    val index: Int,
    val seen: Boolean,
    val iconUrl: String?,
    val storyItems: List<Story>,
    val groupType: StoryGroupType,
    val name: String?,
    val pinned: Boolean
)
