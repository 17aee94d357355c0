package com.fentavio.peltedor.data.managers.processing

import com.fentavio.peltedor.data.StoryData

/**
 * Maps [StoryData] object to [ItemList] to be shared with the client
 */
internal object ItemListMapper : (StoryData?) -> List<ItemList>? {
    override fun invoke(storyData: StoryData?): List<ItemList>? {
        // Null when storyData or its items are null, otherwise one entry per item.
        return storyData?.items?.map {
            return@map it.toItem()
        }
    }
}
