/*
 * Base for the screen shown once the handover is complete; it reports a fixed screen-view event
 * and exposes the payment view model to subclasses.
 */
package com.lorrilix.core.payment.pay_at_cash_register.handover_complete

import androidx.annotation.CallSuper
import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.core.payment.PaymentViewModel
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent

abstract class PayAtCashRegisterHandoverCompleteFragment : PaymentFragment() {

    /**
     * Subclasses overriding this must call super, or the screen view is not tracked.
     */
    @CallSuper
    override fun onTrackScreen() {
        Track.screenView(TrackingEvent.ScreenView.CashRegisterHandoverComplete)
    }

    @Deprecated("Will be removed as it may be internal in future", ReplaceWith(""))
    val viewModel: PaymentViewModel
        get() = paymentViewModel
}
