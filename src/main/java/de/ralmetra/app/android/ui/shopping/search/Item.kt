package de.ralmetra.app.android.ui.shopping.search

import de.ralmetra.app.android.ui.shared.view.ListItem

/**
 * A row of the shopping-list search results, shown with its [text]. SearchDiffCallback compares
 * rows with [hasSameContent] and SearchStore keeps [copy]s of them.
 */
abstract class Item(@JvmField val text: String) : ListItem {

    open val title: String get() = text

    /**
     * True when [other] shows the same content as this row; by default only an equal row does.
     */
    open fun hasSameContent(other: Item): Boolean = this == other

    /**
     * A row with the same content; rows without state of their own return themselves.
     */
    open fun copy(): Item = this

    open fun asItem(): Item = this
}
