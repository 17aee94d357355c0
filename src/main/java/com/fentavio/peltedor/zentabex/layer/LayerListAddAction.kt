/*
 * Appends one fixed layer view to whichever mutable layer list it is invoked with, without
 * checking for duplicates.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal class LayerListAddAction(
    private val layer: BaseLayerView
) : (MutableList<BaseLayerView>) -> Unit {
    override fun invoke(list: MutableList<BaseLayerView>) {
        list.add(layer)
    }
}
