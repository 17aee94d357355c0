package com.fentavio.peltedor.data.managers.processing

/**
 * State of a [ProcessingItem]: waiting in the queue, or being processed.
 */
internal enum class ProcessingStatus {
    InQueue,
    Processing
}
