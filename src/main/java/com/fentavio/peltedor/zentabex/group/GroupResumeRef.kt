/*
 * Zero-argument callback that pauses the held group on every call, with no state check.
 */
package com.fentavio.peltedor.zentabex.group

internal class GroupResumeRef(private val reelsGroup: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        reelsGroup.pause()
    }
}
