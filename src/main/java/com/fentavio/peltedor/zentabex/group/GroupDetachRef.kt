/*
 * Callback that makes the held group recompute its footer visibility.
 */
package com.fentavio.peltedor.zentabex.group

internal class GroupDetachRef(private val reelsGroup: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        reelsGroup.updateFooterVisibility()
    }
}
