package com.fentavio.peltedor.data.managers.processing

/**
 * Helper class to keep track of processing queue
 */
@Suppress("SpellCheckingInspection")
internal class ProcessingQueue {
    val items: ArrayList<ProcessingItem> = ArrayList()
    var current: ProcessingItem? = null

    /**
     * Find next item to process, sets it to be executed and returns the instance
     */
    fun peek(): ProcessingItem? {
        // Takes only the head without removing it; it is marked Processing.
        val next = items.firstOrNull()
        next?.status = ProcessingStatus.Processing
        current = next
        return next
    }

    /**
     * Removes the item linked after [item] from queue and continues with the one after it
     */
    fun removeWithDependents(item: ProcessingItem?) {
        // Removes only the items linked after it, never the given item itself; stops at the first
        // null link.
        item?.next?.let {
            items.remove(it)
            removeWithDependents(it)
        }
    }

    /**
     * Clears the queued items with given type.
     * Note: If type null, all queued items get cleared
     */
    fun removeItems(type: ProcessingType?) {
        if (type != null) {
            // Items already Processing are kept; only waiting ones are removed.
            items.removeAll { it.type == type && it.status == ProcessingStatus.InQueue }
        } else {
            items.removeAll { it.status == ProcessingStatus.InQueue }
        }
    }
}
