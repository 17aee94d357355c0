/*
 * Shows a scannable code of the params' content, QR or Code 128, with a looping checkout animation
 * while the user waits at the exit gate. The code bitmap is built only after the image view is
 * laid out, so it matches the view's measured size. A lifecycle-aware timer is cancelled on stop,
 * detach and destroy, and restarted on start. Once the configured timeout elapses, it swaps the
 * animation for a panel whose button runs the params' runnable. The params must be set before
 * onCreateView, as the factory does.
 */
package com.lorrilix.core.payment.exit_gate

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.databinding.ScFragmentExitGateCheckoutBinding

import com.google.zxing.BarcodeFormat
import com.lorrilix.core.style.LorrilixLottieAnimation
import com.lorrilix.core.style.LorrilixLottieAnimationProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.timer.LifecycleAwareTimer
import com.lorrilix.util.util.CodeGenerationUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultWaitForExitGateCheckoutFragment : WaitForExitGateCheckoutFragment() {

	lateinit var waitForExitGateCheckoutParams: WaitForExitGateCheckoutParams

	private var timeoutTimer: LifecycleAwareTimer? = null

	private var _binding: ScFragmentExitGateCheckoutBinding? = null
	/**
	 * Throws if read before onCreateView inflates the layout.
	 */
	private val binding get() = _binding!!

	override fun getRootView(): View = binding.root
	override fun getContentHeight(): Int = binding.root.height

	private fun cancelTimeoutTimer() {
		timeoutTimer?.cancelTimer()
		timeoutTimer = null
	}

	private fun startTimeoutTimer() {
		// Once the wait times out, offer completing the checkout manually
		timeoutTimer = LifecycleAwareTimer {
			// The timer can fire after the fragment has left its activity, and touching the layout
			// then would fail.
			if (isAdded && !isDetached && activity != null) {
				showCompleteCheckoutLayout()
			}
		}
			.also {
				// The setting is in seconds; for example, 30 becomes 30000 ms.
				it.startTimer(LorrilixSettings.from(requireContext()).waitForExitGateTimeoutInSeconds.toLong() * 1000)
			}
	}

	private fun showBarcode(bitmap: BitmapDrawable?) {
		if (bitmap != null) {
			binding.aegvBarcodeImg.post {
				binding.aegvBarcodeImg.setImageDrawable(bitmap)
				binding.aegvBarcodeImg.visibility = View.VISIBLE
			}
		} else {
			// INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when
			// no code could be made.
			binding.aegvBarcodeImg.visibility = View.INVISIBLE
		}
	}

	private fun showCompleteCheckoutLayout() {
		// The panel and its three children start transparent and 100 px lower, so the animation
		// below can slide them up into place.
		binding.completeCheckoutLayout.alpha = 0f
		binding.completeCheckoutLayout.visibility = View.VISIBLE
		binding.completeCheckoutLayout.translationY = 100f

		val animationViews: List<View> = listOf(binding.completeCheckoutTitleTextView, binding.completeCheckoutMessageTextView, binding.completeCheckoutButton)
		animationViews.forEach { it.translationY = 100f }

		// Over 400 ms the checkout animation sinks 100 px and fades out while the panel fades in
		// and rises; the children then follow, staggered by 50 ms each.
		AdditiveAnimator
			.animate(binding.animationCheckout, 400)
			.translationY(100f)
			.alpha(0f)

			.target(binding.completeCheckoutLayout)
			.alpha(1f)
			.translationY(0f)

			.targets(animationViews, 50)
			.translationY(0f)
			.start()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = ScFragmentExitGateCheckoutBinding.inflate(inflater, container, false)

		binding.imageBarcodeCorners.setBackgroundResource(LorrilixImageProvider.instance.getImageResId(LorrilixImage.SCANNABLE_BARCODE_CORNERS))

		binding.animationCheckout.setAnimation(LorrilixLottieAnimationProvider.getAnimationResId(LorrilixLottieAnimation.EXIT_GATE_CHECKOUT))

		// For a QR code the view is forced square, its height derived from its width.
		if (waitForExitGateCheckoutParams.useQRCode) {
			(binding.aegvBarcodeImg.layoutParams as ConstraintLayout.LayoutParams)
				.apply {
					dimensionRatio = "H,1:1"
				}
				.also {
					binding.aegvBarcodeImg.layoutParams = it
				}
		}

		// Posting waits until the view is measured, so the width and height passed to the
		// generator are its laid-out size.
		binding.aegvBarcodeImg.post { lifecycleScope.launch {
			val barcodeDrawable = CodeGenerationUtils.createBarcodeBitmapDrawable(
				requireContext(),
				waitForExitGateCheckoutParams.codeContent,
				barcodeFormat = when (waitForExitGateCheckoutParams.useQRCode) {
					true -> BarcodeFormat.QR_CODE
					false -> BarcodeFormat.CODE_128
				},
				width = binding.aegvBarcodeImg.width,
				height = binding.aegvBarcodeImg.height
			)

			withContext(Dispatchers.Main) {
				showBarcode(barcodeDrawable)
			}
		} }

		startTimeoutTimer()

		binding.completeCheckoutButton.setOnClickListener { waitForExitGateCheckoutParams.completeCheckoutRunnable.run() }

		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		cancelTimeoutTimer()
	}

	override fun onDetach() {
		super.onDetach()
		cancelTimeoutTimer()
	}

	override fun onPause() {
		// Rewinding to frame zero makes the animation play from the beginning on resume.
		binding.animationCheckout.pauseAnimation()
		binding.animationCheckout.progress = 0f
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		binding.animationCheckout.playAnimation()
	}

	override fun onStop() {
		super.onStop()
		cancelTimeoutTimer()
	}

	override fun onStart() {
		super.onStart()
		// On the first start, the timer from onCreateView is already running. After a stop it is
		// restarted, but not once the timeout has shown the panel.
		if (timeoutTimer == null && _binding != null && binding.completeCheckoutLayout.visibility != View.VISIBLE) {
			startTimeoutTimer()
		}
	}
}
