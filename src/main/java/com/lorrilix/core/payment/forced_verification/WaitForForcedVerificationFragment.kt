/*
 * Base for forced-verification screens, adding spot-check screen tracking and a brightness
 * observer tied to the view lifecycle.
 */
package com.lorrilix.core.payment.forced_verification

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.core.support.ScreenBrightnessLifecycleObserver
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import java.lang.ref.WeakReference

abstract class WaitForForcedVerificationFragment : PaymentFragment() {

    @CallSuper
    override fun onTrackScreen() {
        // No screen view is tracked when paymentInfo is null.
        paymentViewModel.paymentInfo?.let {
            Track.screenView(
                TrackingEvent.ScreenView.SpotCheck(
                    spotCheckData = TrackingEvent.ScreenView.SpotCheckData(
                        paymentInfo = it
                    )
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered on the view lifecycle, so it is tied to the view, and the
        // activity is held only weakly.
        viewLifecycleOwner.lifecycle.addObserver(ScreenBrightnessLifecycleObserver(WeakReference(activity)))
    }
}
