/*
 * Shows a payment progress screen: a Lottie animation whose clip and looping depend on the
 * PaymentLoadingState, plus one of three text views shown while the other two are hidden. Callers
 * drive it through setState, which swaps the clip, shows the matching text and records the state.
 * stopAtTheEndOfLoop lets a looping clip finish its current pass. Both methods replace every
 * animator listener on the Lottie view, so only the callback from the most recent call fires when
 * playback ends.
 */
package com.lorrilix.core.payment

import android.animation.Animator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutPaymentLoadingBinding
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.lorrilix.core.style.LorrilixLottieAnimation
import com.lorrilix.core.style.LorrilixLottieAnimationProvider
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.util.LifecycleAwareCallback

class PaymentLoadingView(context: Context, attrs: AttributeSet?, defStyle: Int) :
	ConstraintLayout(context, attrs, defStyle) {

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	constructor(context: Context) : this(context, null)

	/**
	 * Assigned only at the end of setState, so it stays null until the first setState call, even
	 * though init already shows the initialisation text.
	 */
	var currentState: PaymentLoadingState? = null
	internal val binding: ScLayoutPaymentLoadingBinding


	enum class PaymentLoadingState {
		INITIALISATION,
		TRANSFORMATION_TO_PROCESSING,
		PROCESSING,
		SUCCESS
	}

	init {
		val inflater = LayoutInflater.from(context)
		// Inflated with attachToRoot false and then added by hand, so the binding is bound to the
		// inflated root view.
		val parent = inflater.inflate(R.layout.sc_layout_payment_loading, this, false)
		this.addView(parent)
		binding = ScLayoutPaymentLoadingBinding.bind(parent)

		// Loads the initiation clip at construction; this view itself calls playAnimation only
		// inside applyAnimation.
		val lotti = LorrilixLottieAnimationProvider.getAnimationResId(LorrilixLottieAnimation.PAYMENT_INITIATION)
		binding.lottieView.setAnimation(lotti)
		binding.lottieView.speed = 1f
		// initial text
		showTextForState(PaymentLoadingState.INITIALISATION, false)
	}

	val isAnimating: Boolean
		get() = binding.lottieView.isAnimating

	fun setState(
		state: PaymentLoadingState,
		onAnimationEnd: LifecycleAwareCallback<Unit>?,
		animated: Boolean = true,
		paymentInitType: PaymentInitType? = null
	) {
		// Clears earlier listeners so a callback from a previous setState or stopAtTheEndOfLoop
		// cannot fire for this clip.
		binding.lottieView.removeAllAnimatorListeners()

		binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
			override fun onAnimationRepeat(animation: Animator) {
			}

			override fun onAnimationEnd(animation: Animator) {
				// The transition and success clips play once and end on their own; looping states
				// reach this only after stopAtTheEndOfLoop sets repeatCount to 0.
				onAnimationEnd?.onComplete(Unit)
			}

			override fun onAnimationCancel(animation: Animator) {
			}

			override fun onAnimationStart(animation: Animator) {
			}
		})

		// Initialisation and processing loop forever, while the transition and success clips play
		// once.
		when (state) {
			PaymentLoadingState.INITIALISATION -> {
				applyAnimation(true, LorrilixLottieAnimation.PAYMENT_INITIATION)
			}
			PaymentLoadingState.TRANSFORMATION_TO_PROCESSING -> {
				applyAnimation(false, LorrilixLottieAnimation.PAYMENT_TRANSITION_TO_PROCESSING)

			}
			PaymentLoadingState.PROCESSING -> {
				applyAnimation(true , LorrilixLottieAnimation.PAYMENT_PROCESSING)

			}
			PaymentLoadingState.SUCCESS -> {
				// The green recolouring runs in the completion handler, after setComposition, so
				// the value callbacks are added to the newly loaded composition.
				applyAnimation(false, LorrilixLottieAnimation.PAYMENT_SUCCESS) {
					val colorFill: Int = ContextCompat.getColor(context, R.color.green)
					// The "**" wildcard matches the named layers at any depth, and the filter
					// returns the same colour for every frame.
					binding.lottieView.addValueCallback(
						KeyPath("**", "fill-circle"), LottieProperty.COLOR_FILTER
					) { frameInfo ->
						PorterDuffColorFilter(
							colorFill,
							PorterDuff.Mode.SRC_ATOP
						)
					}
					binding.lottieView.addValueCallback(
						KeyPath("**", "border-color-circle"), LottieProperty.COLOR_FILTER
					) { frameInfo ->
						PorterDuffColorFilter(
							colorFill,
							PorterDuff.Mode.SRC_ATOP
						)
					}
				}
			}
		}
		// The text switches at once, while the clip starts only after its composition finishes
		// loading.
		showTextForState(state, animated, paymentInitType)
		currentState = state
	}

	/**
	 * Setting repeatCount to 0 lets the running loop end after its current cycle, which then fires
	 * onAnimationEnd on the new listener.
	 */
	fun stopAtTheEndOfLoop(onAnimationEnd: LifecycleAwareCallback<Unit>?) {
		binding.lottieView.removeAllAnimatorListeners()

		binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
			override fun onAnimationRepeat(animation: Animator) {
			}

			override fun onAnimationEnd(animation: Animator) {
				onAnimationEnd?.onComplete(Unit)
			}

			override fun onAnimationCancel(animation: Animator) {
			}

			override fun onAnimationStart(animation: Animator) {
			}
		})

		binding.lottieView.repeatCount = 0
	}


	/**
	 * repeatCount is set before the composition loads, so it applies when the new clip starts
	 * playing.
	 */
	private fun applyAnimation(
		isLooping: Boolean,
		lottieAnimation: LorrilixLottieAnimation,
		completionHandler: (() -> Unit)? = null
	) {
		binding.lottieView.repeatCount = if (isLooping) LottieDrawable.INFINITE else 0
		val lotti = LorrilixLottieAnimationProvider.getAnimationResId(lottieAnimation)

		// The composition loads asynchronously from the raw resource; this listener runs only on
		// success, so after a failed load the previous clip stays.
		LottieCompositionFactory.fromRawRes(context, lotti).addListener { composition ->
			binding.lottieView.setComposition(composition)
			binding.lottieView.playAnimation()
			completionHandler?.invoke()
		}
	}


	private fun showTextForState(
		state: PaymentLoadingState,
		animated: Boolean,
		paymentInitType: PaymentInitType? = null
	) {
		// Example: INITIALISATION with PaymentInitType.Manual picks infoText; with null or any
		// other type it picks processingText; SUCCESS falls to successText.
		val active = when (state) {
			PaymentLoadingState.INITIALISATION -> {
				if (paymentInitType is PaymentInitType.Manual) {
					binding.infoText
				} else {
					binding.processingText
				}
			}
			PaymentLoadingState.TRANSFORMATION_TO_PROCESSING,
			PaymentLoadingState.PROCESSING -> {
				binding.processingText
			}
			else -> {
				binding.successText
			}
		}

		val inactiveViews = listOf(binding.infoText, binding.processingText, binding.successText)
			.filter { it != active }

		// The two remaining text views are hidden; when animated is false the animator gets 0 ms
		// instead of 300 ms.
		CommonAnimator(if (animated) 300L else 0L)
			.showViews(active)
			.hideViews(gone = false, visibleViews = inactiveViews)
			.start()
	}
}
