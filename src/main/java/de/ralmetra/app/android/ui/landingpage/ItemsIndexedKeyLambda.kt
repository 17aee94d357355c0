package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.ui.home.HomePreviewLambda

/**
 * Key factory for indexed list items: resolves the item at an index and derives its key from both.
 */
internal class ItemsIndexedKeyLambda(
    private val itemContent: HomePreviewLambda,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * The key is whatever itemContent returns for the index and the item at it. An index outside
     * items throws.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return itemContent.invoke(index, item)!!
    }
}
