/*
 * Builds the coupon screen state: each value on an internal trigger flow fetches the coupon banner
 * content at position 1, waits for a non-null user profile and reads the coupon tab once, then
 * publishes a success or error state as LiveData. The trigger starts with false, so the first
 * observer gets a load without a scroll, and load pushes further values. Separate one-shot events
 * signal a reload when the wallet's active coupons change after their first value, and a scroll to
 * the top after a first load. The screen marks each event handled through the consumed actions.
 */
package de.ralmetra.app.android.ui.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.domain.banner.GetContent
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.SearchDataRepository
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.toolbox.kotlinx.collections.Comparators
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * ViewModel for displaying coupons.
 */
@HiltViewModel
class CouponsViewModel @Inject constructor(
    wallet: WatchActiveCouponsInWallet,
    private val couponDisplayModelFactory: CouponDisplayModelFactory,
    private val userProfileRepository: UserProfileRepository,
    private val getContent: GetContent,
    couponRepository: CouponRepository,
    private val searchDataRepository: SearchDataRepository,
) : ViewModel() {

    /**
     * Null until the first model is built. After that it is set once and never cleared here, so
     * the snapshot lasts for the whole ViewModel.
     */
    @JvmField
    internal var retainedOrder: Comparator<CouponDisplayModel>? = null

    // Each emission reloads the list; the value tells whether to scroll to the top afterwards.
    private val scrollToTopTrigger = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    ).apply {
        // Seeds the replayed value so viewState starts loading as soon as it is observed, without
        // asking for a scroll.
        tryEmit(false)
    }

    /**
     * transformLatest cancels the running combine when a new trigger arrives. Because combine
     * keeps listening to the user profile, a new profile also rebuilds the model with the same
     * firstLoad flag.
     */
    val viewState: LiveData<UiState<CouponListUiModel, Unit>> = scrollToTopTrigger.transformLatest { firstLoad ->
        emitAll(
            combine(
                flowOf(firstLoad),
                flow {
                    // A failed content lookup gives an empty banner list instead of failing the
                    // combine, so the coupons still show.
                    getContent(GetContent.Strategy.ByPosition(position = 1, category = Content.Category.COUPONS))
                        .fold(
                            ifLeft = { emit(emptyList()) },
                            ifRight = { banners -> emit(banners) },
                        )
                },
                userProfileRepository.userProfile.filterNotNull(),
            ) { firstLoad2, banners, userProfile ->
                Triple(
                    first = firstLoad2,
                    second = banners,
                    third = userProfile,
                )
            },
        )
    }.mapLatest<_, UiState<CouponListUiModel, Unit>> { (firstLoad, banners, userProfile) ->
        try {
            // Only the current coupon tab value is taken. Later repository changes reach this
            // state only through a new trigger or a new profile.
            val couponTab = couponRepository.watchCouponsForCouponTabBag().first()
            val sliderCoupons = CouponDisplayModelFactory.createList(couponTab.couponTabSliderCoupons)
            val otherCoupons = CouponDisplayModelFactory.createList(couponTab.otherCoupons)
            val model = CouponListUiModel(
                sliderCoupons = sliderCoupons,
                otherCoupons = sortOrSnapshotOtherCouponsOrder(otherCoupons),
                userProfile = userProfile,
                contents = banners,
            )
            // Set while building the model, so a true trigger raises the scroll event here as well
            // as through the trigger source below.
            if (firstLoad) _scrollToTopEventState.value = StateEvent.SimpleEvent.Triggered
            UiState.Success(model)
        } catch (e: Exception) {
            // Any exception from the repository or factory calls becomes an error state with no
            // payload.
            UiState.Error(null)
        }
    }.asLiveData(viewModelScope.coroutineContext)

    val _reloadEventState: MediatorLiveData<StateEvent.SimpleEvent> =
        MediatorLiveData<StateEvent.SimpleEvent>(StateEvent.SimpleEvent.Consumed).apply {
            // Dropping the first wallet value skips the state that exists when observation starts.
            // Only later distinct values raise a reload.
            addSource(
                wallet().drop(count = 1)
                    .distinctUntilChanged()
                    .mapLatest { StateEvent.SimpleEvent.Triggered }
                    .asLiveData(viewModelScope.coroutineContext),
            ) { value = it }
        }

    val reloadEventState: LiveData<StateEvent.SimpleEvent> = _reloadEventState

    val _scrollToTopEventState: MediatorLiveData<StateEvent.SimpleEvent> =
        MediatorLiveData<StateEvent.SimpleEvent>(StateEvent.SimpleEvent.Consumed).apply {
            // A false trigger resets the event to Consumed, so a plain reload clears a pending
            // scroll request.
            addSource(
                scrollToTopTrigger
                    .mapLatest { isLoad ->
                        if (isLoad) StateEvent.SimpleEvent.Triggered
                        else StateEvent.SimpleEvent.Consumed
                    }
                    .asLiveData(viewModelScope.coroutineContext),
            ) { value = it }
        }

    val scrollToTopEventState: LiveData<StateEvent.SimpleEvent> = _scrollToTopEventState

    // Marks the pending reload request as handled.
    fun reloadEventConsumedAction() {
        _reloadEventState.value = StateEvent.SimpleEvent.Consumed
    }

    // Marks the pending scroll-to-top request as handled.
    fun scrollToTopConsumedAction() {
        _scrollToTopEventState.value = StateEvent.SimpleEvent.Consumed
    }

    fun load(firstLoad: Boolean) {
        viewModelScope.launch {
            // The buffer never fills, so emit doesn't suspend. A newer trigger cancels the work
            // started for an older one.
            scrollToTopTrigger.emit(firstLoad)
        }
    }

    fun updateTagDataIfNeeded() {
        viewModelScope.launch {
            try {
                searchDataRepository.updateTagDataIfNeeded(Trigger.Undefined)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops with viewModelScope. Other
                // failures are ignored.
                if (e is CancellationException) throw e
            }
        }
    }

    // The first load remembers the order of the other coupons; later loads keep that order.
    private fun sortOrSnapshotOtherCouponsOrder(otherCoupons: List<CouponDisplayModel>): List<CouponDisplayModel> {
        val order = retainedOrder
        return if (order == null) {
            // Example: the first list with coupon ids [7, 3, 9] is returned as is, and those ids
            // become the reference for sorting every later list.
            retainedOrder = Comparators.retainOrderOf(otherCoupons, CouponDisplayModel::couponId)
            otherCoupons
        } else {
            otherCoupons.sortedWith(order)
        }
    }
}
