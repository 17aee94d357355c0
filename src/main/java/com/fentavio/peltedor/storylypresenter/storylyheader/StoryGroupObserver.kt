/*
 * Rebuilds the header whenever a non-null story group is assigned. It hides and clears the
 * container, inflates a fresh header binding, wraps it in live or default controls according to
 * the group type, installs those controls as the header view and shows the container again. A null
 * group returns early and keeps the existing header.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import android.view.LayoutInflater
import android.view.View
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.databinding.StHeaderBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StoryGroupObserver(
    private val header: PeltedorHeaderView
) : ObservableProperty<PeltedorGroupItem?>(null) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: PeltedorGroupItem?,
        newValue: PeltedorGroupItem?
    ) {
        val container = header.container
        val group = newValue ?: return

        // Create the group view
        container.visibility = View.GONE
        container.removeAllViews()
        // Only Live groups get LiveHeaderControls; every other group type falls back to
        // DefaultHeaderControls.
        val headerControls = when (group.type) {
            StoryGroupType.Live -> {
                header.LiveHeaderControls(StHeaderBinding.inflate(LayoutInflater.from(container.context)))
            }

            else -> {
                header.DefaultHeaderControls(StHeaderBinding.inflate(LayoutInflater.from(container.context)))
            }
        }

        // Set before the root is added, so headerView already refers to the new controls when the
        // container becomes visible.
        header.headerView = headerControls
        container.addView(headerControls.viewHolder.binding.root)
        container.visibility = View.VISIBLE
    }
}
