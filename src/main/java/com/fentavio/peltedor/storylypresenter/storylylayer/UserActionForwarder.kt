package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * Forwards a user action click to the onUserActionClicked callback of the layer presenter.
 *
 * @property storyGroupView Layer presenter whose callback is invoked
 */
internal class UserActionForwarder(
    private val storyGroupView: LayerPresenter,
) : (LayerItem, String, List<STRProductItem>?) -> Unit {
    /**
     * Reads the presenter's callback at each call, so it follows the current assignment; once
     * cleared to null, the click is dropped.
     */
    override fun invoke(
        layerItem: LayerItem,
        data: String,
        peltedorProductItemList: List<STRProductItem>?,
    ) {
        storyGroupView.onUserActionClicked?.invoke(layerItem, data, peltedorProductItemList)
    }
}
