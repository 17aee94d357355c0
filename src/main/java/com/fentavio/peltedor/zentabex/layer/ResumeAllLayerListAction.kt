/*
 * Resumes each layer view in the given list in list order; an empty list does nothing.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal object ResumeAllLayerListAction : (MutableList<BaseLayerView>) -> Unit {
    override fun invoke(list: MutableList<BaseLayerView>) {
        list.forEach {
            it.resume()
        }
    }
}
