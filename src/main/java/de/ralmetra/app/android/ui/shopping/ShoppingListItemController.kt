package de.ralmetra.app.android.ui.shopping

import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Control for handling shopping list headline expanded states.
 */
class ShoppingListItemController(
    private val kvs: KeyValueStore,
    private val config: ShoppingAdapter.Config
) {
    /**
     * Only read in the code shown here. setExpanded writes to the store without touching this map.
     */
    private val expandedStates: MutableMap<ShoppingListItem.ShoppingListHeadline.Type, Boolean> =
        mutableMapOf()

    fun isExpanded(type: ShoppingListItem.ShoppingListHeadline.Type): Boolean {
        return if (expandedStates[type] != null) {
            expandedStates[type]!!
        } else {
            // With no cached value, the stored flag is read on the calling thread, blocking it. A
            // headline never toggled counts as expanded.
            runBlocking { kvs.booleanFlow("shopping_list_${type}_expanded", true).first() }
        }
    }

    fun setExpanded(
        type: ShoppingListItem.ShoppingListHeadline.Type,
        expanded: Boolean
    ) {
        // Uses the same key format as isExpanded, so the two must stay in step.
        runBlocking { kvs.putBoolean("shopping_list_${type}_expanded", expanded) }
    }

    /**
     * The items a collapsed headline hides, kept so that expanding puts them back in place.
     */
    private val collapsedItems: MutableMap<ShoppingListItem.ShoppingListHeadline.Type, List<ShoppingListItem>> =
        mutableMapOf()

    fun storeExpandedListOrEmpty(
        type: ShoppingListItem.ShoppingListHeadline.Type,
        items: List<ShoppingListItem>
    ) {
        collapsedItems[type] = items
    }

    /**
     * The items stored when the headline was collapsed, or none.
     */
    fun getExpandedListOrEmpty(type: ShoppingListItem.ShoppingListHeadline.Type): List<ShoppingListItem> =
        collapsedItems[type].orEmpty()

    companion object
}
