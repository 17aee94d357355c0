package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup

/**
 * Callback taking a story group, story and component together; invoking it throws
 * NullPointerException before using any of them.
 */
private class StoryComponentHandler :
    Function3<StoryGroup, Story, StoryComponent, Unit> {
    override fun invoke(storyGroup: StoryGroup, story: Story, storyComponent: StoryComponent) {
        throw NullPointerException()
    }
}
