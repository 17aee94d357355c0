/*
 * Resumes every layer view stored as a value in the given map; keys are unused.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal object ResumeAllLayersAction : (MutableMap<String, BaseLayerView>) -> Unit {
    override fun invoke(map: MutableMap<String, BaseLayerView>) {
        map.forEach {
            it.value.resume()
        }
    }
}
