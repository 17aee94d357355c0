package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.storylypresenter.storylycenter.PeltedorCenterView

internal class CenterViewHolderProvider(
    private val group: ReelsGroupView
) : () -> PeltedorCenterView {

    /**
     * Builds a new PeltedorCenterView on every call. The localization manager is taken from the
     * group at that moment.
     */
    override fun invoke(): PeltedorCenterView =
        PeltedorCenterView(group.binding.stCenterViewHolder, group.localizationManager)
}
