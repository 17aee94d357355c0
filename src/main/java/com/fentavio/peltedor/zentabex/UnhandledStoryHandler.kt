package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.data.StoryItem

/**
 * Callback for an optional story item; invoke throws NullPointerException, null or not.
 */
private class UnhandledStoryHandler : Function1<StoryItem?, Unit> {
    override fun invoke(storyItem: StoryItem?) {
        throw NullPointerException()
    }
}
