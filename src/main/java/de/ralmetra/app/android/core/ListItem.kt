package de.ralmetra.app.android.core

/**
 * Item of a list that can hold several item types.
 */
interface ListItem {
    /**
     * View type of this item.
     */
    val viewType: Int
}
