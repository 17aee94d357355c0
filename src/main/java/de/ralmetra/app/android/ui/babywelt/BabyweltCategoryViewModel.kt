/*
 * Watches the wallet's active coupons and fires a one-shot Triggered event whenever the coupon
 * list changes after the first list arrives. The init block collects the flow in viewModelScope.
 * An observer of events must call consumeEvent after handling Triggered, which resets it to
 * Consumed so the same change is not handled twice.
 */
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
class BabyweltCategoryViewModel @Inject constructor(
    private val watchActiveCouponsInWallet: WatchActiveCouponsInWallet
) : ViewModel() {

    private val eventState = MutableLiveData<StateEvent>(StateEvent.SimpleEvent.Consumed)
    val events: LiveData<StateEvent> = eventState

    /**
     * Stays null until the first successful result arrives, so that first list only sets the
     * baseline and raises no event.
     */
    private var coupons: List<CouponEan>? = null

    fun consumeEvent() {
        eventState.value = StateEvent.SimpleEvent.Consumed
    }

    init {
        viewModelScope
            .launch {
                watchActiveCouponsInWallet()
                    .collectLatest { couponsResult ->
                        val nextCoupons = couponsResult.getOrNull() ?: return@collectLatest

                        val previousCoupons = coupons
                        // Lists are compared by equality, not by identity. Example: [A, B]
                        // followed by an equal [A, B] raises nothing, while [A, B] followed by [A]
                        // sets Triggered.
                        if (previousCoupons != null && previousCoupons != nextCoupons) {
                            eventState.value = StateEvent.SimpleEvent.Triggered
                        }

                        coupons = nextCoupons
                    }
            }
    }
}
