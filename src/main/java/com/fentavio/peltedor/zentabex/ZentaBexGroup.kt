package com.fentavio.peltedor.zentabex

import androidx.annotation.Keep
import com.fentavio.peltedor.StoryGroupType

/**
 * A group of the vertical feed as the host sees it.
 */
@Keep
data class ZentaBexGroup(
    val uniqueId: String,
    val title: String,
    val index: Int,
    val seen: Boolean,
    val iconUrl: String?,
    val feedList: List<ZentaBexItem>,
    val type: StoryGroupType,
    val name: String?,
    val pinned: Boolean
)
