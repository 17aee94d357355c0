/*
 * Base screen for waiting on the cash-register handover: it reports a screen view flagged by
 * whether the user came back after a passed spot check, and keeps a screen-brightness observer
 * bound to the view.
 */
package com.lorrilix.core.payment.pay_at_cash_register

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.core.payment.PaymentViewModel
import com.lorrilix.core.support.ScreenBrightnessLifecycleObserver
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import java.lang.ref.WeakReference

abstract class PayAtCashRegisterFragment : PaymentFragment() {

    /**
     * Read only by onTrackScreen here, so set it before the screen is tracked.
     */
    var isReturningToCashRegisterAfterSuccessfulSpotCheck = false

    @CallSuper
    override fun onTrackScreen() {
        Track.screenView(TrackingEvent.ScreenView.WaitingForCashRegisterHandover(isReturningToCashRegisterAfterSuccessfulSpotCheck))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the view lifecycle, so the observer follows each view instance rather than
        // the fragment.
        viewLifecycleOwner.lifecycle.addObserver(ScreenBrightnessLifecycleObserver(WeakReference(activity)))
    }

    @Deprecated("Will be removed as it may be internal in future", ReplaceWith(""))
    val viewModel: PaymentViewModel
        get() = paymentViewModel
}
