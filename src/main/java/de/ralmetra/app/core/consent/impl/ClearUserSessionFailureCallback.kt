/*
 * Bridges a Usercentrics error callback to a coroutine. Invoking it resumes the waiting
 * continuation by throwing the error at its suspension point. A continuation may be resumed only
 * once.
 */
package de.ralmetra.app.core.consent.impl

import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.errors.UsercentricsError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

private class ClearUserSessionFailureCallback(
    private val continuation: Continuation<UsercentricsReadyStatus>
) : (UsercentricsError) -> Unit {
    override fun invoke(error: UsercentricsError) {
        continuation.resumeWithException(error)
    }
}
