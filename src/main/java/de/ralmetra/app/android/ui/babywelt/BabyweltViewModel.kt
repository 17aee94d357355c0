package de.ralmetra.app.android.ui.babywelt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.feature.coupon.CouponEan
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class BabyweltViewModel @Inject constructor(
    private val watchActiveCouponsInWallet: WatchActiveCouponsInWallet
) : ViewModel() {

    /**
     * Starts as Consumed so an observer gets no event on first subscribe.
     */
    private val _stateEvent: MutableLiveData<StateEvent> = MutableLiveData(
        StateEvent.SimpleEvent.Consumed
    )
    /**
     * Stays null until the first successful emission, so the initial list is only recorded and
     * never triggers an event.
     */
    private var coupons: List<CouponEan>? = null

    val state: LiveData<StateEvent> = _stateEvent

    /** The reload was started; the event is not delivered again. */
    fun consumeReloadEvent() {
        _stateEvent.value = StateEvent.SimpleEvent.Consumed
    }

    init {
        viewModelScope.launch {
            // Failed results (getOrNull() is null) are skipped and leave the stored list unchanged.
            watchActiveCouponsInWallet().collectLatest { result ->
                result.getOrNull()?.let { newCoupons ->
                    // Only a change after the first emission triggers the event
                    coupons?.let { oldCoupons ->
                        if (oldCoupons != newCoupons) {
                            _stateEvent.value = StateEvent.SimpleEvent.Triggered
                        }
                    }
                    coupons = newCoupons
                }
            }
        }
    }
}
