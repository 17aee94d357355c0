/*
 * Drives the scan-and-go home screen through one LiveData of SGHomeViewState. Each action first
 * publishes Loading, then runs its work on the computation scheduler and returns to the main
 * thread to publish a result, failure or ready state. Store selection is handed to the facade, and
 * no later state is set for it here. Subscriptions collect in one CompositeDisposable that
 * onCleared clears.
 */
package de.ralmetra.app.android.ui.scanandgo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.web.sag.SGWebService
import de.ralmetra.app.business.repository.LegalsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxMaybe
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class SGViewModel @Inject constructor(
    private val webService: SGWebService,
    private val sgFacade: SGFacade,
    private val legalsRepository: LegalsRepository
) : ViewModel() {

    sealed class SGHomeViewState {
        object ReadyForStoreDetection : SGHomeViewState()
        object Loading : SGHomeViewState()
        class StoreDetectedByWifi(val storeId: String) : SGHomeViewState()
        object DetectStoreByWifiFailed : SGHomeViewState()
        class ShowLegalText(val legals: Legals) : SGHomeViewState()
        object LegalsLoadingFailed : SGHomeViewState()
    }

    /**
     * Written with value from main-thread callbacks, except for the legal-text completion, which
     * posts.
     */
    val viewState = MutableLiveData<SGHomeViewState>()
    private val disposables = CompositeDisposable()

    fun selectStore(storeId: String) {
        viewState.value = SGHomeViewState.Loading
        sgFacade.openStore(
            storeId
        )
    }

    @Suppress("unused")
    fun loadByWifi(accessPoints: List<String>) {
        // An empty list fails at once, without a network call.
        if (accessPoints.isEmpty()) {
            viewState.value = SGHomeViewState.DetectStoreByWifiFailed
            return
        }
        viewState.value = SGHomeViewState.Loading
        webService.getStore(accessPoints)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val storeId = it.storeId
                // A response without a store id counts as failed detection, the same as an error.
                when (storeId) {
                    null -> viewState.value = SGHomeViewState.DetectStoreByWifiFailed
                    else -> viewState.value = SGHomeViewState.StoreDetectedByWifi(storeId)
                }
            }, Consumer {
                Timber.d("Detect store by wifi failed", it)
                viewState.value = SGHomeViewState.DetectStoreByWifiFailed
            }, Action {
                viewState.value = SGHomeViewState.ReadyForStoreDetection
            })
            .also { disposables.add(it) }
    }

    fun onLegalsClicked(type: Legals.Type) {
        // Legal texts come from the suspend repository call wrapped as a Maybe, so success and
        // empty completion exclude each other. After Loading comes either ShowLegalText or
        // ReadyForStoreDetection, or LegalsLoadingFailed on error.
        viewState.value = SGHomeViewState.Loading
        // Completes empty when the server has no text of this type.
        rxMaybe { legalsRepository.getLegalTextsForContextType(Legals.Context.SCAN_AND_GO, type) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { legals ->
                viewState.value =
                    SGHomeViewState.ShowLegalText(
                        legals
                    )
            },
                Consumer {
                    Timber.d("getLegalTexts, something went wrong", it)
                    viewState.value = SGHomeViewState.LegalsLoadingFailed
                },
                Action {
                    // postValue defers the write to a later main-thread message instead of setting
                    // it at once.
                    viewState.postValue(SGHomeViewState.ReadyForStoreDetection)
                })
            .also { disposables.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending subscription, so no callback writes viewState after the
        // view model is gone.
        disposables.clear()
    }
}
