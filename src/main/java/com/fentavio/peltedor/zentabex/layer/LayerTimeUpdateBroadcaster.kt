/*
 * Returns a consumer that sends one fixed time to each layer view, ignoring keys.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal fun LayerTimeUpdateBroadcaster(milliSecond: Long): (Map<out Any, BaseLayerView>) -> Unit = { layers ->
    layers.values.forEach {
        it.updateTime(milliSecond)
    }
}
