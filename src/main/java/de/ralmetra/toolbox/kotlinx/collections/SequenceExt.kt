package de.ralmetra.toolbox.kotlinx.collections

/**
 * Lazy: transform runs during iteration. Null results are also dropped, while Errors still
 * propagate.
 */
fun <T, R : Any> Sequence<T>.mapNotNullErrorConsumed(transform: (T) -> R?): Sequence<R> =
    mapNotNull {
        try {
            transform(it)
        } catch (e: Exception) {
            // Elements whose mapping throws are dropped
            null
        }
    }
