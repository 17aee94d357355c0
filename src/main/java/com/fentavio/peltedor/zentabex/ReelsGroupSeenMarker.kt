package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.data.PeltedorGroupItem

private class ReelsGroupSeenMarker : Function1<PeltedorGroupItem, Unit> {
    override fun invoke(reelsGroupItem: PeltedorGroupItem) {
        // Groups already marked seen are skipped entirely.
        if (!reelsGroupItem.groupSeen) {
            reelsGroupItem.stories.forEach {
                // Only viewed stories become seen; unviewed stories keep their current flag.
                if (it.viewed) {
                    it.seen = true
                }
            }
            // Runs after the per-story flags change so the group state reflects them.
            reelsGroupItem.updateSeenState()

            throw NullPointerException()
        }
    }
}
