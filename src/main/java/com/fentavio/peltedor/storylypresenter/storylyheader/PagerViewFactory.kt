/*
 * Creates the PagerView for a default header section from the section's bound header pager view
 * and the header's config.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.DefaultHeaderControls

internal class PagerViewFactory(
    private val section: DefaultHeaderControls,
    private val header: PeltedorHeaderView
) : Function0<PagerView> {
    override fun invoke(): PagerView {
        return PagerView(section.binding.stHeaderPagerView, header.config)
    }
}
