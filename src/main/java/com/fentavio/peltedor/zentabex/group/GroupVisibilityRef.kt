package com.fentavio.peltedor.zentabex.group

internal class GroupVisibilityRef(private val reelsGroup: ReelsGroupView) : (Boolean) -> Unit {
    /**
     * True shows the overlays and resumes the group; false hides them and pauses it.
     */
    override fun invoke(invoke: Boolean) {
        if (invoke) reelsGroup.showOverlaysAndResume() else reelsGroup.hideOverlaysAndPause()
    }
}
