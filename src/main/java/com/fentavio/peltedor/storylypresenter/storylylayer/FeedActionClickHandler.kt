package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem

/** Passes a layer's action (its url and products) to the presenter's onUserActionClicked. */
internal class FeedActionClickHandler(
    private val presenter: LayerPresenter
) : (LayerItem, String?, List<STRProductItem>?) -> Unit {
    override fun invoke(layerItem: LayerItem, url: String?, products: List<STRProductItem>?) {
        presenter.onUserActionClicked?.invoke(layerItem, url, products)
    }
}
