package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.StoryItem

internal object ReadItemFilter : (StoryItem) -> Boolean {
    /**
     * Returns true for items whose conditions are not met (StoryItem.isEligible), the same test
     * as UnhiddenItemFilter.
     */
    override fun invoke(it: StoryItem): Boolean = !it.isEligible
}
