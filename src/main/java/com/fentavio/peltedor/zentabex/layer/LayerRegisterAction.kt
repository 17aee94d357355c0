/*
 * Stores one layer view in a layer map under its layer item's id; any view already under that id
 * is overwritten, not released.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal class LayerRegisterAction(
    private val layerItem: LayerItem,
    private val layer: BaseLayerView
) : (MutableMap<String, BaseLayerView>) -> Unit {
    override fun invoke(map: MutableMap<String, BaseLayerView>) {
        map[layerItem.id] = layer
    }
}
