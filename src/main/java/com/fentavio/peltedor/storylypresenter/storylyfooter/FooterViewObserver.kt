/*
 * Property delegate that rebuilds the footer whenever its story item is set to a non-null value.
 * It hides and clears the container. Only a LongVideo story gets a newly inflated holder, which is
 * stored on the dialog, added to the container and made visible.
 */
package com.fentavio.peltedor.storylypresenter.storylyfooter

import android.view.LayoutInflater
import android.view.View
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.databinding.FooterBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class FooterViewObserver(val dialog: PeltedorFooterView) : ObservableProperty<StoryItem?>(null) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: StoryItem?,
        newValue: StoryItem?
    ) {
        val container = dialog.container

        // A null value changes nothing, so the previous footer view and holder stay in place.
        // Other story types leave the container empty and hidden, and dialog.holder is not
        // changed.
        newValue?.also {
            container.visibility = View.GONE

            container.removeAllViews()
            (when (newValue.type) {
                StoryType.LongVideo -> {
                    dialog.FooterViewHolder(
                        FooterBinding.inflate(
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
                container.visibility = View.VISIBLE
            }
        }
    }
}
