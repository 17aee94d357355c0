/*
 * Pairs a story group id with a story id, either of which may be null.
 */
package com.fentavio.peltedor.data

data class StoryInfo(
    val storyGroupId: String?,
    val storyId: String?
)
