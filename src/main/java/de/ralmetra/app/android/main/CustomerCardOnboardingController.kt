/*
 * Runs a one-time onboarding overlay over the customer card. startOnboarding schedules a check one
 * second later. If the stored flags allow it, that check shows a backdrop and pops in a
 * background, then reveals the title, the text and a pulsing button 300 ms later. Tapping the
 * backdrop or background hides it, and so does confirmOnboarding. Hiding always clears the global
 * show flag; confirming also sets a per-account confirmed flag. State shared between calls is the
 * started flag, the pending start runnable and the pulse animation handle.
 */
package de.ralmetra.app.android.main

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.KeyValueRepository
import de.ralmetra.app.android.core.ReverseInterpolator
import de.ralmetra.app.android.databinding.CustomerCardOnboardingBinding
import de.ralmetra.app.android.core.AnimationListenerAdapter
import de.ralmetra.app.android.util.ViewUtils
import javax.inject.Inject
import timber.log.Timber

/**
 * Manages the state of the onboarding screen for the customer card functionality.
 *
 * @param view root view of the onboarding layout
 */
class CustomerCardOnboardingController(view: View) {

    /**
     * Injected in init, before any click listener or scheduled runnable can read it.
     */
    @Inject
    lateinit var keyValueRepository: KeyValueRepository
    private val binding: CustomerCardOnboardingBinding
    private val context: Context
    /**
     * Set when the content is revealed and disposed in hideOnboarding; stays null if the content
     * never appeared.
     */
    private var infiniteAnimation: ViewUtils.InfiniteAnimationDisposable? = null
    /**
     * Keeps startOnboarding from scheduling twice; only cancelOnboarding resets it.
     */
    private var onboardingStarted = false
    /**
     * Kept so cancelOnboarding can remove the exact Runnable that was posted on the root view.
     */
    private var startRunnable: Runnable? = null

    /**
     * The background becomes VISIBLE only when the pop-in animation ends, so this is false while
     * it is still animating in.
     */
    private val isBackgroundVisible: Boolean
        get() = binding.customerCardOnboardingBackground.visibility == View.VISIBLE

    init {
        binding = CustomerCardOnboardingBinding.bind(view)
        context = view.context
        Injector.getAppComponent().injectCustomerCardOnboardingController(this)
        binding.customerCardOnboardingBackdrop.setOnClickListener {
            hideOnboarding(null)
        }
        binding.customerCardOnboardingBackground.setOnClickListener {
            hideOnboarding(null)
        }
    }

    /**
     * Picks up a starting onboarding process if the user has not confirmed it yet.
     */
    private fun showOnboardingIfNeeded(controller: CustomerCardOnboardingController) {
        // Reads the global flag that hideOnboarding writes as false whenever the overlay is
        // hidden.
        val shouldShowOnboardingForNonConfirmedUsers = controller.keyValueRepository.getBoolean(
            "show onboarding customer card", true, false
        )

        // Per-account flag, written only by confirmOnboarding.
        val isCustomerCardOnboardingConfirmed = controller.keyValueRepository.getBooleanForAccount(
            "onboarding customer card confirmed",
            false
        )

        if (!shouldShowOnboardingForNonConfirmedUsers || isCustomerCardOnboardingConfirmed) {
            // onboarding was dismissed or confirmed before
            return
        }

        val summaryBinding = controller.binding

        // The backdrop appears at once, while the background stays hidden until the pop-in
        // finishes.
        summaryBinding.customerCardOnboardingBackdrop.visibility = View.VISIBLE

        val popInAnimation = AnimationUtils.loadAnimation(controller.context,
            R.anim.customer_card_onboarding_pop_in)

        popInAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                summaryBinding.customerCardOnboardingBackground.visibility = View.VISIBLE
            }
        })

        summaryBinding.customerCardOnboardingBackground.startAnimation(popInAnimation)

        // The content reveal is timed from the start of the pop-in, not from its end.
        summaryBinding.customerCardOnboardingBackground
            .postDelayed({ showOnboardingContent(summaryBinding, controller) }, 300)

    }

    /**
     * If the background is not yet visible, this only stores the flag and calls onFinish.
     * Otherwise it removes the backdrop, the content and the pulse, plays a 200 ms pop-out, and
     * stores the flag and calls onFinish when that ends.
     */
    private fun hideOnboarding(onFinish : (() -> Unit)?) {
        Timber.d("Hide customer card onboarding")

        // Any hide, including a tap on the backdrop, stores the show flag as false, so later
        // showOnboardingIfNeeded calls return early.
        val finish = {
            val edit = keyValueRepository.edit(false)
            edit.putBoolean("show onboarding customer card", false)
            edit.apply()
            onFinish?.invoke()

        }

        if (!isBackgroundVisible) {
            finish()
            return
        }

        binding.customerCardOnboardingBackdrop.visibility = View.GONE

        val popOutAnimation = AnimationUtils.loadAnimation(context,
            R.anim.customer_card_onboarding_pop_in)
        // The pop-in resource is reused as the pop-out, with ReverseInterpolator and a shorter
        // duration.
        popOutAnimation.interpolator = ReverseInterpolator()
        popOutAnimation.duration = 200

        popOutAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                binding.customerCardOnboardingBackground.visibility = View.GONE
                finish()
            }
        })

        binding.customerCardOnboardingTitle.visibility = View.GONE
        binding.customerCardOnboardingText.visibility = View.GONE

        binding.customerCardOnboardingPulse.visibility = View.GONE

        infiniteAnimation?.dispose()

        binding.customerCardOnboardingBackground.startAnimation(popOutAnimation)
    }

    fun cancelOnboarding() {
        Timber.d("Cancel customer card onboarding")

        // Local copy so the mutable property can be smart-cast to non-null.
        val runnable = startRunnable
        if (runnable != null) {
            binding.root.removeCallbacks(runnable)
            // Resetting the flag lets a later startOnboarding schedule again.
            onboardingStarted = false
        }
    }

    fun confirmOnboarding(openCustomerCard: () -> Unit) {
        // Confirmation is stored only once the overlay is fully shown; a confirm during the pop-in
        // or before the start only hides, and openCustomerCard still runs.
        if (isBackgroundVisible) {
            with(keyValueRepository.edit(false)) {
                putBoolean("onboarding customer card confirmed", true)
                apply()
            }
        }
        hideOnboarding(openCustomerCard)
    }

    fun startOnboarding() {
        if (onboardingStarted) {
            return
        }
        onboardingStarted = true
        Timber.d("Start customer card onboarding")
        startRunnable = Runnable { showOnboardingIfNeeded(this) }
        // Posted on the root view, the same view that cancelOnboarding removes it from.
        binding.root.postDelayed(startRunnable, 1000)
    }

    private fun showOnboardingContent(binding: CustomerCardOnboardingBinding,
                                      controller: CustomerCardOnboardingController) {

        controller.binding.customerCardOnboardingTitle.visibility = View.VISIBLE
        controller.binding.customerCardOnboardingText.visibility = View.VISIBLE

        with(controller) {
            // Inside with(controller), a bare binding would resolve to the parameter, so
            // this.binding names the controller's own; both are the same object here.
            this.binding.customerCardOnboardingPulse.visibility = View.VISIBLE

            // The handle is stored on the controller so that hideOnboarding can stop the pulse
            // loop.
            infiniteAnimation = ViewUtils.startInfiniteAnimation(
                binding.customerCardOnboardingPulse, R.anim.customer_card_onboarding_button_pulse,
                1200, 500, false
            )
        }
    }

    companion object

}
