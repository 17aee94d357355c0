package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.PeltedorGroupItem

// Forwards the products request to the group view's listener, if one is set.
internal class ProductsRequestHandler(
    private val host: ReelsGroupView
) : (PeltedorGroupItem?, StoryItem?) -> Unit {
    override fun invoke(peltedorGroup: PeltedorGroupItem?, storyItem: StoryItem?) {
        // With no listener set, or without a group or story, the request is dropped.
        if (peltedorGroup == null || storyItem == null) return
        host.onProductsRequested?.let { lambda ->
            lambda(peltedorGroup, storyItem)
        }
    }
}
