package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.data.PeltedorGroupItem

/** Marks the stories of a feed group that were shown as seen (STRZentaBexView, when the feed closes). */
internal class ReelsGroupSeenMarker : Function1<PeltedorGroupItem, Unit> {
    override fun invoke(reelsGroupItem: PeltedorGroupItem) {
        // Groups already marked seen are skipped entirely.
        if (!reelsGroupItem.seen) {
            reelsGroupItem.stories.forEach {
                // Only shown stories become seen; the others keep their current flag.
                if (it.isRead) {
                    it.seen = true
                }
            }
            // Runs after the per-story flags change so the group state reflects them.
            reelsGroupItem.seen = reelsGroupItem.stories.isNotEmpty() && reelsGroupItem.stories.all { it.seen }
        }
    }
}
