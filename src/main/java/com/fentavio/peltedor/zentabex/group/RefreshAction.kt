/*
 * No-argument action that resumes the given feed when invoked.
 */
package com.fentavio.peltedor.zentabex.group

internal class RefreshAction(val feed: ReelsGroupView) : () -> Unit  {
    override fun invoke() {
        feed.resume()
    }
}
