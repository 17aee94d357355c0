package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.StoryItem

internal object UnhiddenItemFilter : (StoryItem) -> Boolean {
    /**
     * Returns true for items still hidden by their conditions (not StoryItem.isEligible).
     * removeAll with this filter drops them and keeps the shown ones.
     */
    override fun invoke(it: StoryItem): Boolean = !it.isEligible
}
