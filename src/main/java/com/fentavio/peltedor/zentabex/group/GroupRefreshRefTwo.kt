/*
 * Zero-argument callback that only calls resume on the held group.
 */
package com.fentavio.peltedor.zentabex.group

internal class GroupRefreshRefTwo(private val reelsGroup: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        reelsGroup.resume()
    }
}
