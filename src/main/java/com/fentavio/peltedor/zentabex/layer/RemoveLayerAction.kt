package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView
import com.fentavio.peltedor.storylypresenter.storylylayer.LayerItemView

/**
 * Two actions compiled under one name:
 * - built with a layer item, it removes that item's view from a layer map (and from the view);
 * - built with a loaded layer view, it reports that view to the parent layer view.
 */
internal class RemoveLayerAction private constructor(
    private val layerItem: LayerItem?,
    private val view: ZentaBexLayerView,
    private val layerView: LayerItemView?
) : (MutableMap<String, BaseLayerView>) -> Unit, () -> Unit {

    constructor(layerItem: LayerItem, view: ZentaBexLayerView) : this(layerItem, view, null)

    constructor(layer: ZentaBexLayerView, layerView: LayerItemView) : this(null, layer, layerView)

    override fun invoke(map: MutableMap<String, BaseLayerView>) {
        val id = layerItem?.id ?: return
        val layerToRemove = map[id]
        // The view is released before it is detached; a missing id skips both steps.
        layerToRemove?.let {
            it.release()
            view.removeView(it)
        }
        // The entry is removed even when no view was found for it.
        map.remove(id)
    }

    /**
     * No isVisible is passed, so onLayerLoaded's own default visibility applies to this view.
     */
    override fun invoke() {
        layerView?.let { view.onLayerLoaded(layerView = it) }
    }
}
