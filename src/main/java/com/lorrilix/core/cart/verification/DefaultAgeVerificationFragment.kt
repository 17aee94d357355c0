/*
 * Shows a scannable code for age verification and drives a sequence of Lottie animations around
 * it: an initial one-time animation, then an endless loading loop, then a success or failure
 * animation once the verification state changes. The code image is built from params in a
 * coroutine and faded in when ready. onStateChanged routes the SUCCESS and FAILURE states to
 * showSuccess and showFailure, which swap the loop for the result animation only at the loop's
 * next repeat. Both also publish the content height through mutableContentHeightUpdateLiveData
 * after a short delay.
 */
package com.lorrilix.core.cart.verification

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentAgeVerificationBinding
import com.airbnb.lottie.LottieDrawable
import com.google.zxing.BarcodeFormat
import com.lorrilix.core.style.LorrilixLottieAnimation
import com.lorrilix.core.style.LorrilixLottieAnimationProvider
import com.lorrilix.core.support.ScreenBrightnessLifecycleObserver
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.CodeGenerationUtils
import com.lorrilix.util.util.VibrationUtils
import com.lorrilix.util.util.viewLifecycleValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

public class DefaultAgeVerificationFragment : AgeVerificationFragment() {
    /**
     * Lazy because resources need an attached context; the same value is passed as both width and
     * height, so the generated code bitmap is square.
     */
    private val codeBitmapSize by lazy {
        resources.getDimension(R.dimen.sc_cart_age_verification_code_size).toInt()
    }

    /**
     * Assigned in onCreateView, before onViewCreated and the state handlers read it.
     */
    private var binding by viewLifecycleValues<ScFragmentAgeVerificationBinding>()

    override fun getRootView(): LinearLayout = binding.root

    public companion object {
        /**
         * params is set on the new instance right after construction; onViewCreated reads
         * codeContent and useQrCode from it.
         */
        public fun newInstance(params: AgeVerificationFragmentParams): DefaultAgeVerificationFragment {
            return DefaultAgeVerificationFragment().apply { this.params = params }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout = ScFragmentAgeVerificationBinding.inflate(inflater, container, false).let {
        binding = it
        it.root
    }

    /**
     * Any other state leaves the current views and animations untouched.
     */
    override fun onStateChanged(state: State) {
        when (state) {
            State.SUCCESS -> showSuccess()
            State.FAILURE -> showFailure()
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered on the view lifecycle, so it follows the view rather than the
        // fragment, and it holds the activity only weakly.
        viewLifecycleOwner.lifecycle.addObserver(ScreenBrightnessLifecycleObserver(WeakReference(activity)))

        // Recomputed on every insets dispatch. The top padding is the navigation bar's bottom
        // inset plus the xl spacing: a 48 px inset and 32 px spacing give 80 px. The insets are
        // returned unchanged so they keep propagating.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
           val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
           val horizontalMargin = resources.getDimension(R.dimen.sc_global_spacing_l).toInt()
           val closeButtonPadding = resources.getDimension(R.dimen.sc_global_spacing_xl).toInt()

           binding.container.setPadding(
                horizontalMargin,
                navigationBarInsets.bottom + closeButtonPadding,
                horizontalMargin,
                horizontalMargin
           )
           insets
        }

        binding.lavCode.setBackgroundResource(
                LorrilixImageProvider.instance
                        .getImageResId(LorrilixImage.PAY_AT_CASH_REGISTER_SCANNED_CODE_FRAME)
        )
        binding.lavCloseButton.setLorrilixImage(LorrilixImage.CLOSE_ROUND_BACKGROUND)
        binding.lavCloseButton.setOnClickListener {
            dismiss()
        }

        binding.lavLoopingAnimation.setAnimation(
            LorrilixLottieAnimationProvider
                .getAnimationResId(LorrilixLottieAnimation.AGE_VERIFICATION_LOADING)
        )
        binding.lavLoopingAnimation.repeatCount = LottieDrawable.INFINITE
        // Kept hidden but laid out until the initial animation finishes and hands over to it.
        binding.lavLoopingAnimation.visibility = View.INVISIBLE

        binding.lavOneTimeAnimation.setAnimation(
            LorrilixLottieAnimationProvider
                    .getAnimationResId(LorrilixLottieAnimation.AGE_VERIFICATION_INITIAL)
        )
        // The listener removes itself on end. Without that, playing the success or failure
        // animation later on the same view would rerun this handoff to the loop and the biometric
        // prompt.
        binding.lavOneTimeAnimation.addAnimatorListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                binding.lavOneTimeAnimation.removeAllAnimatorListeners()
                binding.lavOneTimeAnimation.visibility = View.INVISIBLE
                binding.lavLoopingAnimation.visibility = View.VISIBLE
                binding.lavLoopingAnimation.playAnimation()
                // The biometric prompt is offered only after the initial animation has fully
                // played.
                showBiometricAuthenticationIfPossible()
            }
        })
        binding.lavOneTimeAnimation.playAnimation()

        // The button only becomes visible in showSuccess, so this path is reachable only after a
        // SUCCESS state.
        binding.lavPayNowButton.setOnClickListener {
            resumePaymentAfterAgeVerificationSuccess()
        }

        // Runs in the fragment's lifecycleScope; the view updates are wrapped in the Main
        // dispatcher so binding is touched on the main thread.
        lifecycleScope.launch {
            val code = CodeGenerationUtils.createBarcodeBitmapDrawable(
                requireContext(),
                params.codeContent,
                if (params.useQrCode) BarcodeFormat.QR_CODE else BarcodeFormat.CODE_128,
                false,
                codeBitmapSize,
                codeBitmapSize
            )

            withContext(Dispatchers.Main) {
                if (code != null) {
                    binding.lavCode.setImageDrawable(code)
                    AdditiveAnimator(binding.lavCode).fadeVisibility(View.VISIBLE).start()
                } else {
                    // A null result hides the code but keeps its space (INVISIBLE, not GONE), so
                    // the layout does not shift.
                    binding.lavCode.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun showFailure() {
        // Starting a delayed transition before the visibility and text changes below lets them
        // animate together in the next layout pass.
        TransitionManager.beginDelayedTransition(binding.root, null)

        binding.lavCode.visibility = View.GONE
        binding.lavInitialText.visibility = View.GONE

        binding.lavStateText.apply {
            setText(R.string.cart_age_verification_failure_state_headline)
            visibility = View.VISIBLE
        }

        val failureAnimationResId = LorrilixLottieAnimationProvider
            .getAnimationResId(LorrilixLottieAnimation.AGE_VERIFICATION_FAILURE)
        // Only loads the failure animation; it is played later from the loop listener.
        binding.lavOneTimeAnimation.setAnimation(failureAnimationResId)

        // The swap waits for the loop's next repeat, so the result appears at a loop boundary
        // instead of cutting the loading animation mid-cycle. The listener cancels the loop and
        // removes itself so it fires once.
        binding.lavLoopingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                binding.lavLoopingAnimation.cancelAnimation()
                binding.lavLoopingAnimation.removeAllAnimatorListeners()
                binding.lavLoopingAnimation.visibility = View.INVISIBLE

                binding.lavOneTimeAnimation.visibility = View.VISIBLE
                binding.lavOneTimeAnimation.playAnimation()

                // The error vibration comes 300 ms after the failure animation starts playing.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.lavLoopingAnimation.context?.let { context ->
                        VibrationUtils.errorVibrate(context)
                    }
                }, 300)
            }

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}
        })

        // The height is read now and published 375 ms later, after the delayed transition started
        // above has had time to run.
        val finalHeight = getContentHeight()
        Handler(Looper.getMainLooper()).postDelayed({
            mutableContentHeightUpdateLiveData.value = finalHeight
        }, 375L)
    }

    /**
     * Follows the same steps as showFailure, and additionally reveals the pay button and chains
     * biometric setup after the result animation.
     */
    private fun showSuccess() {
        TransitionManager.beginDelayedTransition(binding.root, null)

        binding.lavCode.visibility = View.GONE
        binding.lavInitialText.visibility = View.GONE

        binding.lavStateText.apply {
            setText(R.string.cart_age_verification_success_state_headline)
            visibility = View.VISIBLE
        }

        binding.lavPayNowButton.apply {
            setText(R.string.cart_age_verification_success_state_pay_button)
            visibility = View.VISIBLE
        }

        val successAnimationResId = LorrilixLottieAnimationProvider
            .getAnimationResId(LorrilixLottieAnimation.AGE_VERIFICATION_SUCCESS)

        binding.lavOneTimeAnimation.apply {
            setAnimation(successAnimationResId)

            // Doubling the speed halves the playback time when a biometric step follows: a 2 s
            // animation finishes in 1 s before setup is offered.
            if (ageVerificationViewModel.shouldShowBiometricAuthenticationSetup ||
                shouldShowBiometricAuthenticationEnrollmentHint) {
                speed = 2f
            }
        }

        binding.lavLoopingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                binding.lavLoopingAnimation.cancelAnimation()
                binding.lavLoopingAnimation.removeAllAnimatorListeners()
                binding.lavLoopingAnimation.visibility = View.INVISIBLE

                binding.lavOneTimeAnimation.visibility = View.VISIBLE
                // Biometric setup is offered only once the success animation has ended. Unlike the
                // initial listener, this one is not removed.
                binding.lavOneTimeAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        showBiometricAuthenticationSetupIfNeeded()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                binding.lavOneTimeAnimation.playAnimation()

                // The confirmation vibration comes 300 ms after the success animation starts,
                // matching the failure path's timing.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.lavLoopingAnimation.context?.let { context ->
                        VibrationUtils.confirmVibrate(context)
                    }
                }, 300)
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        })

        val finalHeight = getContentHeight()
        // The same delayed height publication as in showFailure, using the height captured before
        // the transition.
        Handler(Looper.getMainLooper()).postDelayed({
            mutableContentHeightUpdateLiveData.value = finalHeight
        }, 375L)
    }
}
