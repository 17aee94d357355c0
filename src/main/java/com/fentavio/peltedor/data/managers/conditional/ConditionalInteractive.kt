/*
 * Holds a condition's type, current reaction and affected stories; deepCopy rebuilds the set from
 * new StoryIndex values, so copies share no set.
 */
package com.fentavio.peltedor.data.managers.conditional

internal data class ConditionalInteractive(
    val type: String?,
    var reaction: Int?,
    val affectedStories: LinkedHashSet<StoryIndex>
) {
    fun deepCopy(): ConditionalInteractive = ConditionalInteractive(
        type = type,
        reaction = reaction,
        affectedStories = affectedStories
            .mapTo(LinkedHashSet()) { StoryIndex(it.groupId, it.storyId) }
    )
}
