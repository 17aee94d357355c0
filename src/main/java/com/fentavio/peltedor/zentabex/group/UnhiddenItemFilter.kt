package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.StoryItem

internal object UnhiddenItemFilter : (StoryItem) -> Boolean {
    /**
     * Returns true for items not yet read. removeAll with this filter drops the unread items and
     * keeps the read ones.
     */
    override fun invoke(it: StoryItem): Boolean = !it.isRead
}
