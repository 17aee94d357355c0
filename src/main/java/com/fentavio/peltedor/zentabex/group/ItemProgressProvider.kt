/*
 * Builds the item view holder over the binding's layout with the group config, and attaches share
 * and like listeners; only the share listener also gets the context.
 */
package com.fentavio.peltedor.zentabex.group

import android.content.Context

internal class ItemProgressProvider(
    private val context: Context,
    private val group: ReelsGroupView
) : () -> GroupItemViewHolder {

    override fun invoke(): GroupItemViewHolder =
        GroupItemViewHolder(group.binding.stGroupItemLayout, group.config).apply {
            shareClickListener = ShareDialogLauncher(context, group)
            likeClickListener = LikeAnalyticsTracker(group)
        }
}
