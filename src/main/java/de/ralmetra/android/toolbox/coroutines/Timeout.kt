package de.ralmetra.android.toolbox.coroutines

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Fails the block with an [OperationTimeoutException] if [timeoutMillis] is exceeded
 */
suspend fun <T> withTimeoutOrThrow(timeoutMillis: Long, block: suspend CoroutineScope.() -> T): T {
    var completed = false
    val result = withTimeoutOrNull(timeoutMillis) { block().also { completed = true } }
    if (!completed) throw OperationTimeoutException(timeoutMillis.milliseconds)
    @Suppress("UNCHECKED_CAST")
    return result as T
}
