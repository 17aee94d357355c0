/*
 * Builds the group item view over its binding holder with localization and config, and sets its
 * currentState to a GroupClosedTracker.
 */
package com.fentavio.peltedor.zentabex.group

internal class FooterViewProvider(
    private val group: ReelsGroupView
) : () -> GroupItemView {

    override fun invoke(): GroupItemView = GroupItemView(
        group.binding.stGroupItemViewHolder,
        group.localizationManager,
        group.config
    ).apply {
        currentState = GroupClosedTracker(group)
    }
}
