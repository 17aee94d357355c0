package com.fentavio.peltedor.zentabex.group

internal class GroupVisibilityRef(private val reelsGroup: ReelsGroupView) : (Boolean) -> Unit {
    /**
     * The Boolean is forwarded to onPlayStateChanged unchanged on every call.
     */
    override fun invoke(invoke: Boolean) {
        reelsGroup.onPlayStateChanged(invoke)
    }
}
