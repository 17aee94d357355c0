package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.StoryItem

internal object ReadItemFilter : (StoryItem) -> Boolean {
    /**
     * Returns true for unread items, the same test as UnhiddenItemFilter.
     */
    override fun invoke(it: StoryItem): Boolean = !it.isRead
}
