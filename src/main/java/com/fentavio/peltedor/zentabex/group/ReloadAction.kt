/*
 * No-argument action that moves the given feed on to its next item.
 */
package com.fentavio.peltedor.zentabex.group

internal class ReloadAction(val feed: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        feed.advanceToNext()
    }
}
