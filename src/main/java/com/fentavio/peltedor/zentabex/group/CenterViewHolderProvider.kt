package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.storylypresenter.storylycenter.CenterViewHolder

internal class CenterViewHolderProvider(
    private val group: ReelsGroupView
) : () -> CenterViewHolder {

    /**
     * Builds a new CenterViewHolder on every call. The localization manager is taken from the
     * group at that moment.
     */
    override fun invoke(): CenterViewHolder =
        CenterViewHolder(group.binding.stCenterViewHolder, group.localizationManager)
}
