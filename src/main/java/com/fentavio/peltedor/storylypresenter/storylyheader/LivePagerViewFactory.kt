/*
 * Creates the PagerView for a live header section from the section's bound header pager view and
 * the header's config.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.LiveHeaderControls

internal class LivePagerViewFactory(
    private val section: LiveHeaderControls,
    private val header: PeltedorHeaderView
) : Function0<PagerView> {
    override fun invoke(): PagerView {
        return PagerView(section.binding.stHeaderPagerView, header.config)
    }
}
