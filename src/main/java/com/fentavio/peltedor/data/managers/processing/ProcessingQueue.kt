package com.fentavio.peltedor.data.managers.processing

/**
 * Helper class to keep track of processing queue
 */
@Suppress("SpellCheckingInspection")
internal class ProcessingQueue {
    /**
     * Must be assigned before any other call, or access throws.
     */
    lateinit var items: ArrayList<QueueItem>
    var current: QueueItem? = null

    /**
     * Find next item to process, sets it to be executed and returns the instance
     */
    fun startNext(): QueueItem? {
        // Takes only the head without removing it; it is marked Processing before its callback
        // runs.
        val next = items.firstOrNull()
        next?.let {
            it.state = QueueState.Processing
            it.callback?.invoke()
        }
        current = next
        return next
    }

    /**
     * Removes the parent of [item] from queue and continues with the parent's parent
     */
    fun removeWithDependents(item: QueueItem?) {
        // Removes only ancestors, never the given item itself; stops at the first null parent.
        item?.parent?.let {
            items.remove(it)
            removeWithDependents(it.parent)
        }
    }

    /**
     * Clears the queued items with given type.
     * Note: If source null, all queued items get cleared
     */
    fun clearQueued(source: RequestType?) {
        if (source != null) {
            // Items already Processing are kept; only waiting ones are removed.
            items.removeAll { it.source == source && it.state == QueueState.InQueue }
        } else {
            items.removeAll { it.state == QueueState.InQueue }
        }
    }
}
