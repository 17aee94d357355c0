/*
 * Signals a timed-out operation, with the timeout Duration in its message.
 */
package de.ralmetra.android.toolbox.coroutines

import kotlin.time.Duration

public class OperationTimeoutException(timeout: Duration) : IllegalStateException(
    buildString(40) { append("An operation timed out after ").append(timeout).append('.') }
)
