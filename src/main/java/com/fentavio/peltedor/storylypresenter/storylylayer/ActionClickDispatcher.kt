/*
 * Forwards a layer click, with its action and products, to the presenter's onUserActionClicked
 * callback.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class ActionClickDispatcher(
    private val presenter: LayerPresenter
) : Function3<LayerItem, String?, List<STRProductItem>?, Unit> {
    /**
     * Reads the callback on each call; if it is null, the click is dropped and Unit returned.
     */
    override fun invoke(
        layerItem: LayerItem,
        action: String?,
        products: List<STRProductItem>?
    ) = presenter.onUserActionClicked?.invoke(layerItem, action, products) ?: Unit
}
