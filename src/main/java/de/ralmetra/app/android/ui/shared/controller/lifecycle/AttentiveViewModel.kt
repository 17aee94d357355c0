/*
 * View model that loads data of type D from createSource and posts it to liveData as a ViewState,
 * syncing once when the source comes back empty. A nested SyncHandler is registered when the
 * observed lifecycle is created and unregistered when the view model is cleared. It reloads on
 * sync-done events while the screen is resumed, and on update events that shouldReload accepts.
 * refresh either runs a refreshing sync reported through its own RefreshSate LiveData, or just
 * reloads.
 */
package de.ralmetra.app.android.ui.shared.controller.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.business.sync.SyncDoneEvent
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.sync.UpdateEvent
import de.ralmetra.app.android.business.sync.getComponents
import de.ralmetra.app.android.business.sync.syncList
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.subscribeCompletable
import de.ralmetra.app.android.ui.shared.unregister
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletablePeek
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

abstract class AttentiveViewModel<D> : BaseViewModel(), LifecycleObserver {

    val liveData = MutableLiveData<ViewState<D>>()
    /**
     * Once true, an empty source result goes straight to NoData without another sync.
     */
    var skipSync = false

    /**
     * Starts true and is toggled by onPause and onResume; only SyncDoneEvent checks it.
     */
    var resumed = true

    abstract fun createSource(): Maybe<D>

    /**
     * onCreate and onCleared both go through value, so they act on the same handler instance.
     */
    private val syncHandler = lazy {
        SyncHandler(this)
    }

    internal class SyncHandler(val viewModel: AttentiveViewModel<*>) {
        @Suppress("unused")
        @Subscribe(threadMode = ThreadMode.BackgroundThread)
        fun onEvent(event: UpdateEvent) {
            if (viewModel.shouldReload(event)) {
                viewModel.loadData()
            }
        }

        @Suppress("unused")
        @Subscribe(threadMode = ThreadMode.BackgroundThread)
        fun onEvent(event: SyncDoneEvent) {
            Timber.d("Check sync event: %s", event)
            if (viewModel.resumed) {
                viewModel.loadData()
            }
        }
    }

    /**
     * Declines every UpdateEvent by default, so subclasses opt in.
     */
    open fun shouldReload(event: UpdateEvent): Boolean = false

    open fun createSyncCompletable(withRefresh: Boolean): Completable =
        getComponents().syncList(withRefresh, SyncSource.AndroidLifecycle)

    /**
     * Example: with an empty source and skipSync false, the first load runs a sync without refresh
     * and reads the source again, posting Loaded if it now emits and NoData if it is still empty.
     * A failed sync posts Failure and leaves skipSync false, so the next load syncs again.
     */
    fun loadData() {
        val source = createSource()
        var syncSucceeded = true
        // When the source yields nothing, sync first and then read the source again
        val syncedSource: Maybe<D> = if (!skipSync) {
            createSyncCompletable(false)
                .doOnEvent { error -> syncSucceeded = error == null }
                .andThen(source)
        } else {
            Maybe.empty()
        }
        source
            .switchIfEmpty(syncedSource)
            .doOnEvent { _, _ ->
                if (syncSucceeded) {
                    // doOnEvent fires on value, error and completion alike, so any finished load
                    // sets skipSync unless the sync itself failed, even one whose source errored.
                    skipSync = true
                }
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data -> liveData.value = ViewState.Loaded(data) },
                { liveData.value = ViewState.Failure() },
                { liveData.value = ViewState.NoData() }
            )
            .let(disposables::add)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        syncHandler.value.register()
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        resumed = false
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
    }

    /**
     * Final so subclasses cannot skip unregistering; value builds the handler if onCreate never
     * ran.
     */
    final override fun onCleared() {
        super.onCleared()
        syncHandler.value.unregister()
    }

    sealed class ViewState<D> {
        class Waiting<D> : ViewState<D>()
        class Failure<D> : ViewState<D>()
        class NoData<D> : ViewState<D>()
        data class Loaded<D>(val data: D) : ViewState<D>()
    }

    sealed class RefreshSate {
        object Waiting : RefreshSate()
        object Success : RefreshSate()
        object Failure : RefreshSate()
    }

    /**
     * Returns a new LiveData on each call, separate from the liveData field; without refresh it
     * reports Success at once while the data still arrives through liveData.
     */
    fun refresh(withRefresh: Boolean): MutableLiveData<RefreshSate> {
        return if (withRefresh) {
            val liveData = MutableLiveData<RefreshSate>(RefreshSate.Waiting)
            subscribeCompletable(
                createSyncCompletable(true),
                { liveData.value = RefreshSate.Success },
                {
                    liveData.value = RefreshSate.Failure
                }
            )
                .let(disposables::add)
            liveData
        } else {
            val liveData = MutableLiveData<RefreshSate>(RefreshSate.Success)
            loadData()
            liveData
        }
    }
}
