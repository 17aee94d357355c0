/*
 * Function object that passes one fixed elapsed time to updateTime on each layer view in the map;
 * keys are ignored.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class LayerTimeUpdater(private val elapsedTime: Long) : Function1<Map<Long, BaseLayerView>, Unit> {
    override fun invoke(layerViews: Map<Long, BaseLayerView>) {
        layerViews.values.forEach { baseLayerView ->
            baseLayerView.updateTime(elapsedTime)
        }
    }
}
