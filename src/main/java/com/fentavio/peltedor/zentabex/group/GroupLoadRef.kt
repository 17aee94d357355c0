package com.fentavio.peltedor.zentabex.group

internal class GroupLoadRef(private val reelsGroup: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        // Forwards to onLayersHidden on each call, with no state check.
        reelsGroup.onLayersHidden()
    }
}
