/*
 * Opens a product sheet for the product layer by creating it and adding it to the group at full
 * width and height. Cart clicks are routed to CartClickHandler, and back presses resume the group.
 */
package com.fentavio.peltedor.zentabex.group

import android.view.ViewGroup
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.PeltedorProductLayerItem
import com.fentavio.peltedor.storylypresenter.product.ProductSheet
import runnables.ProductViewReadyRunnable

internal class ProductViewAttacher(
    private val group: ReelsGroupView,
    private val layerItem: LayerItem,
    private val productLayerItem: PeltedorProductLayerItem
) : () -> Unit {

    override fun invoke() {
        ProductSheet(
            context = group.context,
            config = group.config,
            productLayerItem = productLayerItem,
            cartClickListener = CartClickHandler(group, layerItem),
            backPressedCallback = BackHandler(group)
        ).apply {
            group.addView(
                this,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // The ready runnable is posted rather than run, so it executes from the view's queue
            // after the sheet has been added.
            post(ProductViewReadyRunnable(this, 0))
        }
    }
}
