package com.fentavio.peltedor.zentabex.group

internal class GroupTimeRef(private val reelsGroup: ReelsGroupView) : (Long) -> Unit {
    override fun invoke(invoke: Long) {
        // The Long is passed to seekTo as received, with no clamping.
        reelsGroup.seekTo(invoke)
    }
}
