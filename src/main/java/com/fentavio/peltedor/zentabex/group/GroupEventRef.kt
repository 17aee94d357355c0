package com.fentavio.peltedor.zentabex.group

internal class GroupEventRef(private val reelsGroup: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        // Forwards to onLayersShown on each call, with no state check.
        reelsGroup.onLayersShown()
    }
}
