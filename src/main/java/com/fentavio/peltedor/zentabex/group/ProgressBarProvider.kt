/*
 * Wraps the binding's feed group container in a new FeedGroupHolder on each call.
 */
package com.fentavio.peltedor.zentabex.group

internal class ProgressBarProvider(
    private val group: ReelsGroupView
) : () -> FeedGroupHolder {

    override fun invoke(): FeedGroupHolder =
        FeedGroupHolder(group.binding.stFeedGroupContainer)
}
