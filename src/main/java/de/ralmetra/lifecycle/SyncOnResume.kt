/*
 * Starts a background sync each time the observed lifecycle owner resumes and keeps the returned
 * observer in syncObserver, so onPause can pass it to disposeQuietly.
 */
package de.ralmetra.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.sync.getComponents
import de.ralmetra.app.android.business.sync.syncList
import de.ralmetra.app.android.ui.shared.disposeQuietly
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers

class SyncOnResume : DefaultLifecycleObserver {
    private var syncObserver: CallbackCompletableObserver? = null

    override fun onResume(owner: LifecycleOwner) {
        getComponents()
            .syncList(false, SyncSource.AndroidLifecycle)
            .subscribeOn(Schedulers.io())
            .subscribeWith(CallbackCompletableObserver({ }, { }))
            .let { syncObserver = it }
    }

    override fun onPause(owner: LifecycleOwner) {
        syncObserver.disposeQuietly()
    }
}
