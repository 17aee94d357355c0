package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Every invocation also resets gravity on the parent list view, so creating a container has a side
 * effect.
 */
internal class ProductContainerFactory(
    private val context: Context,
    private val parentView: ProductListView
) : () -> Any {
    override fun invoke(): Any {
        return FrameLayout(context).apply {
            // The gravity is applied to the owning list view, not to the new container
            parentView.gravity = 13
            id = View.generateViewId()
        }
    }
}
