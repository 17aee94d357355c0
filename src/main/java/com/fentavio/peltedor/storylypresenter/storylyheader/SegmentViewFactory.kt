/*
 * Creates a SegmentView in the section root's context on each call, always passing true as its
 * second constructor argument.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.HeaderControls
import com.fentavio.peltedor.util.ui.SegmentView

internal class SegmentViewFactory(
    private val section: HeaderControls
) : Function0<SegmentView> {
    override fun invoke(): SegmentView {
        return SegmentView(section.viewHolder.binding.root.context, true)
    }
}
