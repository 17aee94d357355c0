package de.ralmetra.app.android.ui.shared.view

/**
 * Wraps one item of type T for a GenericAdapter; the view type is 42 unless the caller gives one.
 */
class ListItemWrapper<out T>(val item: T?, override val viewType: Int = 42) : ListItem {

    /**
     * Equality depends only on item, and T plays no part. Two wrappers around equal items, or
     * around null, are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ListItemWrapper<*> && item == other.item
    }

    /**
     * This stays consistent with equals. A null item contributes 0.
     */
    override fun hashCode(): Int = item?.hashCode() ?: 0

    override fun toString(): String = "ListItemWrapper(item=$item, viewType=$viewType)"
}
