/*
 * Bridges a Play services Task to a coroutine by resuming the continuation with Unit on success,
 * failure or cancellation alike.
 */
package de.ralmetra.app.core.remoteconfig.impl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class FetchFirebaseRemoteConfigListener<T>(
    private val continuation: Continuation<Unit>
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        continuation.resume(Unit)
    }
}
