/*
 * Drives the scan-and-go home screen through a single LiveData of SGHomeViewState. Callers start
 * store detection either with a known id, which goes to the facade, or with Wi-Fi BSSIDs, which
 * are looked up through the web service. Legal texts are loaded through the repository. Each
 * asynchronous call first posts Loading, runs on the IO scheduler, and maps success, error and
 * completion to a state on the main thread. All subscriptions are held in one CompositeDisposable
 * that is disposed when the view model is cleared.
 */
package de.ralmetra.app.android.scanandgo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.model.Legals
import de.ralmetra.app.android.model.LegalsRepository
import de.ralmetra.app.android.webservices.SGWebService
import de.ralmetra.app.android.webservices.model.SGStoreWeb
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SGViewModel(
    private val webService: SGWebService,
    private val sgFacade: SGFacade,
    private val legalsRepository: LegalsRepository
) :
    ViewModel() {

    sealed class SGHomeViewState {
        object Loading : SGHomeViewState()
        object ReadyForStoreDetection : SGHomeViewState()
        class StoreDetectedByWifi(val storeId: String) : SGHomeViewState()
        object DetectStoreByWifiFailed : SGHomeViewState()
        class ShowLegalText(val legals: Legals): SGHomeViewState()
        object LegalsLoadingFailed: SGHomeViewState()
    }

    /**
     * Written only from the main thread, which setValue requires; observers read it through
     * viewState_.
     */
    private val viewState = MutableLiveData<SGHomeViewState>()
    val viewState_: LiveData<SGHomeViewState>
        get() = viewState

    private val disposables = CompositeDisposable()

    /**
     * A non-null test id selects that store directly; otherwise only ReadyForStoreDetection is
     * posted.
     */
    fun startStoreDetection(testAppUuid: String?) {
        if (testAppUuid != null) {
            detectStoreById(testAppUuid)
        } else {
            viewState.value = SGHomeViewState.ReadyForStoreDetection
        }
    }

    /**
     * Posts Loading and hands the id to the facade; no later state is posted here.
     */
    fun detectStoreById(storeId: String) {
        viewState.value = SGHomeViewState.Loading
        sgFacade.selectStore(storeId)
    }
    fun detectStoreByBssids(bssids: List<String>) {
        // An empty list fails at once, with no network call and no Loading state.
        if (bssids.isEmpty()) {
            Timber.d("No bssids given")
            viewState.value = SGHomeViewState.DetectStoreByWifiFailed
            return
        }

        viewState.value = SGHomeViewState.Loading


        // observeOn the main thread keeps the LiveData writes in the callbacks on the main thread.
        // The completion callback reports that no store was found for these BSSIDs.
        disposables.add(
            webService.getStore(bssids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { store: SGStoreWeb -> onStoreDetectedByWifi(store) },
                    { throwable: Throwable -> onWifiDetectionError(throwable) },
                    { onNoStoreFoundByBssids(bssids) }
                )
        )
    }

    fun loadLegalTexts(type: Legals.Type) {
        viewState.value = SGHomeViewState.Loading

        disposables.add(
            legalsRepository.getLegalByType(Legals.Context.SCAN_AND_GO, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { legalText -> onLegalsLoaded(legalText) },
                    { throwable: Throwable -> onLegalsError(throwable) },
                    { onLegalsMissing() }
                )
        )
    }

    private fun onLegalsLoaded(legalText: Legals) {
        viewState.value = SGHomeViewState.ShowLegalText(legalText)
    }

    private fun onLegalsError(throwable: Throwable) {
        Timber.e(throwable, "getLegalTexts, somethibg went wrong: %s", throwable.message)
        viewState.value = SGHomeViewState.LegalsLoadingFailed
    }

    private fun onLegalsMissing() {
        Timber.d("legals not exists")
        viewState.value = SGHomeViewState.LegalsLoadingFailed
    }

    private fun onNoStoreFoundByBssids(bssids: List<String>) {
        Timber.d("No store found by given bssids: $bssids")
        viewState.value = SGHomeViewState.DetectStoreByWifiFailed
    }

    private fun onWifiDetectionError(throwable: Throwable) {
        Timber.e(throwable, "Detect store by wifi failed")
        viewState.value = SGHomeViewState.DetectStoreByWifiFailed
    }

    private fun onStoreDetectedByWifi(result: SGStoreWeb) {
        // A response without a store id counts as a failed detection.
        val storeUuid = result.storeId
        if (storeUuid == null) {
            viewState.value = SGHomeViewState.DetectStoreByWifiFailed
        } else {
            viewState.value = SGHomeViewState.StoreDetectedByWifi(storeUuid)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending lookups so no callback writes state after the view model is cleared.
        disposables.dispose()
    }
}
