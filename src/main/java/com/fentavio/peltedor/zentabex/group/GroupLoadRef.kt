package com.fentavio.peltedor.zentabex.group

internal class GroupLoadRef(private val reelsGroup: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        // A seek started: the layers of the current item hide meanwhile, with no state check.
        reelsGroup.reelsLayerContainerView.setLayerVisibility(false)
    }
}
