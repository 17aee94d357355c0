/*
 * When run, it first requests products for the story if the view has a group item, then has the
 * metadata manager load that story.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.StoryItem

internal class StoryLoadRunnable(
    private val view: ZentaBexLayerView,
    private val story: StoryItem
) : Runnable {
    override fun run() {
        view.peltedorGroupItem?.let { view.onProductsRequested?.invoke(it, story) }
        view.metadataManager.loadStory(story)
    }
}
