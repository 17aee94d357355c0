package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.CTAType
import com.fentavio.peltedor.data.LayerItem

internal class LayerItemDispatcher(private val group: ReelsGroupView) :
    (LayerItem, String?, List<String>?) -> Unit {
    override fun invoke(layerItem: LayerItem, callToAction: String?, interactiveActions: List<String>?) {
        // A null ctaType, including a missing productLayerItem, is handled exactly like
        // Traditional.
        when (layerItem.productLayerItem?.ctaType) {
            null -> {
                group.onActionClicked(
                    layerItem = layerItem,
                    callToAction = callToAction,
                    interactiveActions = interactiveActions
                )
            }
            CTAType.Traditional -> {
                group.onActionClicked(
                    layerItem = layerItem,
                    callToAction = callToAction,
                    interactiveActions = interactiveActions
                )
            }
            // Product CTAs open the product sheet instead, and callToAction is not passed on.
            CTAType.Product -> {
                group.showProductSheet(layerItem, interactiveActions)
            }
        }
    }
}
