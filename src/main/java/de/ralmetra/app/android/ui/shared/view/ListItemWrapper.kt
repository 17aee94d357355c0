package de.ralmetra.app.android.ui.shared.view

import de.ralmetra.app.android.ui.shared.RemoteImageModel

class ListItemWrapper<out T>(val item: RemoteImageModel?) : ListItem {
    override val viewType: Int
        get() = 42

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
    override fun hashCode(): Int = (item?.hashCode() ?: 0) * 31 + 42.hashCode()

    override fun toString(): String = "ListItemWrapper(item=$item, viewType=42)"
}
