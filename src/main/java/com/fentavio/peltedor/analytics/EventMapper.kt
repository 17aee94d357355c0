/*
 * Copies each public stories callback object field by field into the vertical feed's type,
 * renaming storyItems to feedList and groupType to type. Groups map their stories through
 * toZentaBexItem, keeping order and size. Product events map one to one.
 */
package com.fentavio.peltedor.analytics

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.zentabex.ZentaBexGroup
import com.fentavio.peltedor.zentabex.ZentaBexItem
import com.fentavio.peltedor.zentabex.ZentaBexItemComponent

/**
 * Turns what the stories hand to the host into what the vertical feed hands to it: its groups,
 * items, components and product events carry the same values under the feed's names.
 */
internal object EventMapper {

    fun toZentaBexGroup(group: StoryGroup): ZentaBexGroup = ZentaBexGroup(
        uniqueId = group.uniqueId,
        title = group.title,
        index = group.index,
        seen = group.seen,
        iconUrl = group.iconUrl,
        feedList = group.storyItems.map { toZentaBexItem(it) },
        type = group.groupType,
        name = group.name,
        pinned = group.pinned
    )

    fun toZentaBexItem(story: Story): ZentaBexItem = ZentaBexItem(
        uniqueId = story.uniqueId,
        index = story.index,
        title = story.title,
        name = story.name,
        seen = story.seen,
        currentTime = story.currentTime,
        previewUrl = story.previewUrl,
        actionUrl = story.actionUrl,
        products = story.products,
        type = story.type
    )

    /**
     * Only id, type and customPayload are read, so any extra fields of a StoryComponent subclass
     * are not carried over.
     */
    fun toZentaBexComponent(component: StoryComponent): ZentaBexItemComponent =
        ZentaBexItemComponent(id = component.id, type = component.type, customPayload = component.customPayload)

    /**
     * The when has no else, so a new PeltedorEvent constant fails to compile until it is given a
     * mapping here.
     */
    fun toZentaBexEvent(event: PeltedorEvent): ZentaBexEvent = when (event) {
        PeltedorEvent.StoryProductAdded -> ZentaBexEvent.ZentaBexProductAdded
        PeltedorEvent.StoryProductUpdated -> ZentaBexEvent.ZentaBexProductUpdated
        PeltedorEvent.StoryProductRemoved -> ZentaBexEvent.ZentaBexProductRemoved
        PeltedorEvent.StoryWishlistAdded -> ZentaBexEvent.ZentaBexWishlistAdded
    }
}
