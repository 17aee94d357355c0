/*
 * Passes a products request for a group and story to the container's onProductsRequested listener,
 * read at call time; if none is set, the request is dropped.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem

internal class ProductsRequestedRelay(
    private val container: ReelsLayerContainerRecyclerView
) : (PeltedorGroupItem?, StoryItem?) -> Unit {
    override fun invoke(group: PeltedorGroupItem?, story: StoryItem?) {
        container.onProductsRequested?.invoke(group, story)
    }
}
