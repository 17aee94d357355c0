/*
 * Pauses every layer view stored as a value in the given map; keys are unused and an empty map
 * does nothing.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal object PauseAllLayersAction : (MutableMap<String, BaseLayerView>) -> Unit {
    override fun invoke(map: MutableMap<String, BaseLayerView>) {
        map.forEach {
            it.value.pause()
        }
    }
}
