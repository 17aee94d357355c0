package com.fentavio.peltedor.data.managers.processing

import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.data.StoryData

/**
 * Maps [StoryData] object to [StoryGroup] to be shared with the client
 */
internal object ItemListMapper : (StoryData?) -> List<StoryGroup>? {
    override fun invoke(storyData: StoryData?): List<StoryGroup>? {
        // Null when storyData or its group list is null, otherwise one entry per group.
        return storyData?.storyGroupList?.map {
            return@map it.toStoryGroup()
        }
    }
}
