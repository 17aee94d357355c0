package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.processing.StoryProcessor

/**
 * Adapts StoryProcessor.updateStoryCondition to a (StoryItem?) -> Boolean callback and returns its result
 * unchanged.
 */
private class ItemProcessingForwarder(private val receiver: StoryProcessor) :
    Function1<StoryItem?, Boolean> {
    override fun invoke(storyItem: StoryItem?) = receiver.updateStoryCondition(storyItem)
}
