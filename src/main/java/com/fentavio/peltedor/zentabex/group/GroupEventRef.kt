package com.fentavio.peltedor.zentabex.group

internal class GroupEventRef(private val reelsGroup: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        // The seek ended: the layers of the current item show again, with no state check.
        reelsGroup.reelsLayerContainerView.setLayerVisibility(true)
    }
}
