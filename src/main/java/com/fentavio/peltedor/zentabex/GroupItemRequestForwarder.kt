package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.processing.StoryProcessor

/**
 * Adapts StoryProcessor.updateStoryProducts to a two-argument callback, passing nulls through as they are.
 */
private class GroupItemRequestForwarder(private val receiver: StoryProcessor) :
    Function2<PeltedorGroupItem?, StoryItem?, Unit> {
    override fun invoke(groupItem: PeltedorGroupItem?, storyItem: StoryItem?) {
        receiver.updateStoryProducts(groupItem, storyItem)
    }
}
