package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.LayerType
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class LayerItemDispatcher(private val group: ReelsGroupView) :
    (LayerItem, String?, List<STRProductItem>?) -> Unit {
    override fun invoke(layerItem: LayerItem, callToAction: String?, interactiveActions: List<STRProductItem>?) {
        // A null ctaType, including a missing product layer, is handled exactly like a CTA.
        when (layerItem.productLayer?.ctaType) {
            null -> {
                group.onActionClicked(
                    layerItem = layerItem,
                    actionUrl = callToAction,
                    products = interactiveActions
                )
            }
            LayerType.CTA -> {
                group.onActionClicked(
                    layerItem = layerItem,
                    actionUrl = callToAction,
                    products = interactiveActions
                )
            }
            // Product sheet CTAs open the product sheet instead, and callToAction is not passed on.
            LayerType.Sheet -> {
                group.showProductSheet(layerItem, interactiveActions)
            }
        }
    }
}
