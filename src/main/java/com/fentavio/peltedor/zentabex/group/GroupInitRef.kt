/*
 * Zero-argument callback that only calls onStoryCompleted on the held group.
 */
package com.fentavio.peltedor.zentabex.group

internal class GroupInitRef(private val reelsGroup: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        reelsGroup.onStoryCompleted()
    }
}
