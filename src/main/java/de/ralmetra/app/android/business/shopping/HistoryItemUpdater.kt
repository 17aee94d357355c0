/*
 * Maps the SearchData from an upstream step onto the held history item and returns the storage's
 * update stream. Brand and image come from the search data only when non-empty, but flags are
 * always taken from it.
 */
package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.android.models.search.SearchData
import de.ralmetra.app.android.models.shopping.ShoppingList
import java.util.function.Function

/**
 * Updates a history item with the brand, image and flags of its search data.
 */
class HistoryItemUpdater(
    val manager: ShoppingManager,
    val historyItem: ShoppingList.HistoryItem
) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        input as SearchData
        val storage = manager.shoppingDataStorage
        val item = historyItem
        // A null or empty brand keeps the stored one; the image URL on the next line follows the
        // same rule.
        val brand = input.brand.takeUnless { it.isNullOrEmpty() } ?: item.brand
        val imageUrl = input.imageUrl.takeUnless { it.isNullOrEmpty() } ?: item.imageUrl
        val flags = input.flags
        return storage.rxUpdateHistory(ShoppingList.HistoryItem(item.id, item.title, brand, item.ean, item.eegImageUrl, flags, imageUrl, item.lastUpdated, item.listId))
    }
}
