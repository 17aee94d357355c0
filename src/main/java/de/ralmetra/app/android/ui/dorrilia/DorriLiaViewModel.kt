/*
 * Loads one campaign, chosen by the navigation argument, and turns it into a header plus an
 * ordered list of items published through viewState. load runs as a coroutine in viewModelScope.
 * The init block re-runs it on each address change, and each call cancels the one before. quit
 * goes through an Rx completable instead, whose subscription lives in a CompositeDisposable
 * cleared in onCleared. MutableLiveData.value may only be set on the main thread. The coroutines
 * run on viewModelScope's main dispatcher, and quit observes its result on the main thread.
 */
package de.ralmetra.app.android.ui.dorrilia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.lottery.LotteryManager
import de.ralmetra.app.android.domain.campaign.LoadDorriLia
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTierModel
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.business.repository.watchAddressChange
import de.ralmetra.app.feature.campaign.DorriLiaProgressInfoModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class DorriLiaViewModel @Inject constructor(
    private val lotteryManager: LotteryManager,
    private val loadDorriLia: LoadDorriLia,
    private val userProfileRepository: UserProfileRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Holds the latest state of the screen; a newly attached observer receives the last value set.
     */
    val viewState = MutableLiveData<DorriLiaViewState>()
    /**
     * Null when the argument is absent; load then reports a non-retryable LoadingFailure instead
     * of querying.
     */
    private val dorriLiaId = DorriLiaFragmentArgs.fromSavedStateHandle(savedStateHandle).dorriLiaId
    private val disposables = CompositeDisposable()
    /**
     * The running load coroutine, kept so the next load can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Field-injected (its DorriLiaViewModel_MembersInjector sets it), so it is there before load()
     * reaches a result with an image URL.
     */
    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    init {
        // Reload whenever the user's addresses change
        viewModelScope.launch {
            // load() only launches a coroutine and returns; each address change cancels the
            // previous load and starts a new one.
            userProfileRepository.watchAddressChange().collectLatest {
                load()
            }
        }
    }

    fun load() {
        // Cancelling first keeps a slower earlier query from overwriting the state of a later one.
        // After two quick address changes, only the second result is shown.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (dorriLiaId == null) {
                // retryable is false here, unlike the query failure below, since the id stays the
                // same for this ViewModel.
                viewState.value = DorriLiaViewState.LoadingFailure(false)
                return@launch
            }
            viewState.value = DorriLiaViewState.Loading
            // loadDorriLia returns an Either: Right carries the campaign, Left a failure.
            when (val result = loadDorriLia(LoadDorriLia.Query.QueryById(dorriLiaId))) {
                is Either.Right -> {
                    val dorriLia = result.value
                    // The image is requested with empty success and error listeners, so its result
                    // is not used here; the header below still gets the URL as a string.
                    dorriLia.image?.url?.let { url ->
                        imageLoaderWithCoil.loadWithListener(url.toString(), {}, {})
                    }
                    val tiers = dorriLia.tiers
                    val image = dorriLia.image
                    val header = DorriLiaHeader(
                        dorriLia.id,
                        dorriLia.points,
                        dorriLia.dorriLiaProgressInfoModel,
                        image?.url?.toString(),
                        dorriLia.logo?.url?.toString(),
                        dorriLia.glueckstaschen,
                        dorriLia.validity,
                        dorriLia.isFinished
                    )
                    val tiersInfo = DorriLiaTiersInfoModel.fromDorriLia(dorriLia)
                    // The item order is fixed: the header, one item per tier in the order of
                    // dorriLia.tiers, the Glueckstaschen item only while the campaign is not
                    // finished, then address and quit.
                    val items = ArrayList<DorriLiaListItem>()
                    items.add(DorriLiaListItem.Header(dorriLia, tiersInfo))
                    // Tiers are matched by equal threshold, so every tier whose threshold equals
                    // this value is marked current.
                    val lastReachedThreshold = header.dorriLiaProgressInfoModel.lastReachedThreshold
                    tiers.forEach { tier ->
                        // The tiers' images are loaded ahead, so the list shows them at once.
                        tier.image?.url?.let { url ->
                            imageLoaderWithCoil.loadWithListener(url.toString(), {}, {})
                        }
                        // A tier is reached once the points meet its threshold; the last reached
                        // one is the current tier, and it is the one highlighted.
                        val current = tier.threshold == lastReachedThreshold
                        // After the model come the points, the threshold, a reached flag, and the
                        // current flag passed twice. With 250 points, thresholds 100, 200 and 300,
                        // and lastReachedThreshold 200: tier 100 is only reached, 200 is reached
                        // and current, and 300 is neither.
                        items.add(
                            DorriLiaListItem.Tier(
                                DorriLiaTierModel.fromTier(tier),
                                dorriLia.points,
                                tier.threshold,
                                dorriLia.points >= tier.threshold,
                                current,
                                current
                            )
                        )
                    }
                    if (!dorriLia.isFinished) {
                        items.add(DorriLiaListItem.Glueckstaschen(dorriLia, tiersInfo))
                    }
                    // A missing address becomes an empty string, so the Address item is always
                    // added.
                    items.add(DorriLiaListItem.Address(dorriLia.userAddress.orEmpty()))
                    items.add(DorriLiaListItem.Quit(dorriLia, dorriLia.policy))
                    // Set only after the whole list is built, so observers never see a partial
                    // list.
                    viewState.value = DorriLiaViewState.Loaded(
                        header = header,
                        items = items,
                        tiersInfo = tiersInfo
                    )
                }
                is Either.Left -> {
                    Timber.d("Loading bon chance with id $dorriLiaId failed")
                    // A failed query is marked retryable, so calling load again may succeed.
                    viewState.value = DorriLiaViewState.LoadingFailure(true)
                }
            }
        }
    }

    /**
     * Shows Loading, then Quit on completion, or QuitFailure carrying the id on error.
     */
    fun quit(dorriLiaId: String) {
        viewState.value = DorriLiaViewState.Loading
        // Adding the subscription to disposables ties it to the ViewModel. observeOn moves the
        // callbacks to the main thread, where viewState.value may be set.
        disposables +=
            lotteryManager.quitLottery(dorriLiaId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onComplete = {
                        viewState.value = DorriLiaViewState.Quit()
                    },
                    onError = {
                        viewState.value = DorriLiaViewState.QuitFailure(dorriLiaId)
                    }
                )
    }

    /**
     * Only the Rx subscriptions are cleared here. The load coroutines and the address watcher run
     * in viewModelScope, which is cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Loading is a single object. Every other state is a class, so each emission is a new
     * instance.
     */
    sealed class DorriLiaViewState {
        object Loading : DorriLiaViewState()
        /**
         * retryable is false for a missing id and true for a failed query.
         */
        class LoadingFailure(val retryable: Boolean) : DorriLiaViewState()
        class Loaded(
            val header: DorriLiaHeader,
            val items: ArrayList<DorriLiaListItem>,
            val tiersInfo: DorriLiaTiersInfoModel
        ) : DorriLiaViewState()
        class Quit : DorriLiaViewState()
        class QuitFailure(val dorriLiaId: String) : DorriLiaViewState()
    }

}
