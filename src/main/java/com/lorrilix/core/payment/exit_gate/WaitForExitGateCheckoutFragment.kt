/*
 * Base for exit-gate checkout screens. It reports a screen view carrying the payment info, and
 * skips the report when that info is null. It also adds a screen-brightness observer bound to the
 * view's lifecycle rather than the fragment's.
 */
package com.lorrilix.core.payment.exit_gate

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper

import com.lorrilix.core.payment.PaymentFragment
import com.lorrilix.core.support.ScreenBrightnessLifecycleObserver
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent

import java.lang.ref.WeakReference

abstract class WaitForExitGateCheckoutFragment : PaymentFragment() {

	@CallSuper
	override fun onTrackScreen() {
		paymentViewModel.paymentInfo?.let {
			Track.screenView(TrackingEvent.ScreenView.ExitGateCheckout(TrackingEvent.ScreenView.ExitGateCheckoutData(it)))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewLifecycleOwner.lifecycle.addObserver(
			ScreenBrightnessLifecycleObserver(WeakReference(activity))
		)
	}

}
