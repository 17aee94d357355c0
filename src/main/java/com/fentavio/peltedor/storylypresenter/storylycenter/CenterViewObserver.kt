/*
 * Property delegate that rebuilds the center view each time its story item changes. For Image
 * stories it inflates a holder and installs it on the dialog.
 */
package com.fentavio.peltedor.storylypresenter.storylycenter

import android.view.LayoutInflater
import android.view.View
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.databinding.CenterBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class CenterViewObserver(
    val dialog: PeltedorCenterView
) : ObservableProperty<StoryItem?>(null) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: StoryItem?,
        newValue: StoryItem?
    ) {
        val container = dialog.container
        // The container is hidden on every change, including a change to null, and this method
        // never makes it visible again.
        container.visibility = View.GONE
        newValue?.also {
            container.removeAllViews()
            val context = container.context
            (when (dialog.item?.type) {
                StoryType.Image -> {
                    dialog.CenterViewHolder(
                        context,
                        CenterBinding.inflate(
                            LayoutInflater.from(container.context),
                            null,
                            false
                        )
                    )
                }
                else -> null
            })?.also {
                dialog.holder = it
                container.addView(it.root)
            }
        }
    }
}
