package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.Story

/**
 * Callback for a Story whose invoke always throws NullPointerException.
 */
private class StoryPlaceholderHandler : Function1<Story, Unit> {
    override fun invoke(story: Story) {
        throw NullPointerException()
    }
}
