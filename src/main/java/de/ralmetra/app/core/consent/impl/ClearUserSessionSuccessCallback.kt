/*
 * Counterpart of the failure callback for success: it resumes the suspended continuation with the
 * ready status the SDK reports.
 */
package de.ralmetra.app.core.consent.impl

import com.usercentrics.sdk.UsercentricsReadyStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class ClearUserSessionSuccessCallback(
    private val continuation: Continuation<UsercentricsReadyStatus>
) : (UsercentricsReadyStatus) -> Unit {
    override fun invoke(status: UsercentricsReadyStatus) {
        continuation.resume(status)
    }
}
