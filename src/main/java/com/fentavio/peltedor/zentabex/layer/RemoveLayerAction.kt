package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

class RemoveLayerAction(
    private val layerItem: LayerItem,
    private val view: ZentaBexLayerView
) : (MutableMap<String, BaseLayerView>) -> Unit {
    override fun invoke(map: MutableMap<String, BaseLayerView>) {
        val layerToRemove = map[layerItem.id]
        // The view is released before it is detached; a missing id skips both steps.
        layerToRemove?.let {
            it.release()
            view.removeView(it)
        }
        // The entry is removed even when no view was found for it.
        map.remove(layerItem.id)
    }
}
