@file:JvmName("ProductsSearchResultKt")

package de.ralmetra.app.android.models.search

/**
 * Gathers all of the selected facet items recursively across
 * all of the facet tree levels, in depth-first order.
 * Categories root items are left out.
 *
 * @param facetItems the given collection of facet items
 * @return the list of facet items containing only those facet items which are selected
 */
fun collectSelectedItems(facetItems: List<ProductsSearchResult.Facet.Item>): ArrayList<ProductsSearchResult.Facet.Item> {
    // An empty input, or one with no selected items, yields an empty list.
    return ArrayList<ProductsSearchResult.Facet.Item>().apply {
        facetItems.forEach { item ->
            (if (item.isSelected && !item.isCategoriesRootItem) item else null)?.let { add(it) }
            // A parent comes before its descendants; for example, selected A with selected child B
            // gives [A, B].
            addAll(collectSelectedItems(item.children))
        }
    }
}

/**
 * Checks if the given [ProductsSearchResult.Facet] has selected items.
 */
val ProductsSearchResult.Facet.hasSelectedItems: Boolean
    get() = collectSelectedItems(items).isNotEmpty()
