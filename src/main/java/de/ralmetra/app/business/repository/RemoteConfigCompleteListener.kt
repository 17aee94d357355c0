/*
 * Bridges a Play services Task to a coroutine by resuming the given continuation with Unit once
 * the task completes. It resumes on success and on failure alike and ignores the task result.
 */
package de.ralmetra.app.business.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RemoteConfigCompleteListener<TResult>(
    private val continuation: Continuation<Unit>,
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        continuation.resume(Unit)
    }
}
