/*
 * Bridges coroutine code to RxJava by launching the block in the given scope at once and pushing
 * its result or failure into a SingleSubject, which callers subscribe to like any Single.
 */
package de.ralmetra.app.android.ui.shared

import androidx.lifecycle.viewModelScope
import de.ralmetra.app.android.ui.campaign.CampaignsViewModel
import io.reactivex.subjects.SingleSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T : Any> rxSingleCompat(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): SingleSubject<T> =
    SingleSubject.create<T>()
        .also { subject ->
            scope.launch {
                try {
                    subject.onSuccess(block())
                } catch (exception: Throwable) {
                    // Any Throwable from block, cancellation included, ends the subject with
                    // onError.
                    subject.onError(exception)
                }
            }
        }

fun <T : Any> CampaignsViewModel.rxSingleCompat(block: suspend CoroutineScope.() -> T): SingleSubject<T> =
    rxSingleCompat(viewModelScope, block)
