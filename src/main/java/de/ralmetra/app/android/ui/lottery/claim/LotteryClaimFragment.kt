/*
 * Runs the lottery claim screen. A display model with a Lottie config loads the animation, shows
 * win or no-win texts and arms a shake detector, while a model without one opens the result screen
 * at once. A tap or shake plays the animation from its first frame; when it ends, a one-second
 * timer navigates to the result, and a background tap after the timer exists navigates straight
 * away. onPause stops the detector, drops animator listeners and disposes the timer, and onResume
 * restores them based on animation progress. Shake-text visibility and a presenter snapshot go
 * into the saved state.
 */
package de.ralmetra.app.android.ui.lottery.claim

import android.animation.Animator
import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import com.airbnb.lottie.LottieAnimationView
import com.squareup.seismic.ShakeDetector

import dagger.hilt.android.AndroidEntryPoint

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentLotteryClaimBinding
import de.ralmetra.app.android.ui.lottery.ClearLottieCache
import de.ralmetra.app.android.ui.lottery.result.LotteryClaimResultDisplayModel
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.ImageLoader
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.disposeQuietly
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.view.LoadingView
import android.animation.AnimatorListenerAdapter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.parceler.Parcels

@AndroidEntryPoint
class LotteryClaimFragment : Hilt_LotteryClaimFragment<LotteryClaimPresenter, Unit, FragmentLotteryClaimBinding>(),
    LotteryClaimDisplay,
    MainNavigationController.HidesBottomNavigation {

    companion object

    @Inject
    lateinit var clearLottieCache: ClearLottieCache

    @Inject
    lateinit var mPresenter: LotteryClaimPresenter

    /**
     * These are public so LotteryClaimClickListener can read the animation state and the timer;
     * the views are taken from the binding in onViewCreated.
     */
    var animationView: LottieAnimationView? = null
    var displayModel: LotteryClaimDisplayModel? = null
    var titleTextView: TextView? = null
    var loadingView: LoadingView? = null
    var imageView: ImageView? = null
    /**
     * Holds the one-second result timer subscription, disposed on pause and on navigation; while
     * it is non-null, a background tap navigates directly.
     */
    var timerObserver: Disposable? = null
    var placeholderController: PlaceholderViewController? = null
    var shakeTextView: TextView? = null
    var shakeDetector: ShakeDetector? = null
    var hintTextView: TextView? = null
    var footerTextView: TextView? = null

    private val navArgs: LotteryClaimFragmentArgs by navArgs()

    /**
     * Removes itself before scheduling, so one finished playback starts exactly one timer;
     * onResume adds it again if playback had not finished before a pause.
     */
    private val animationEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
            animationView?.removeAnimatorListener(this)
            scheduleTimer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep references to the views of the binding and wire up the click listeners
        binding?.let {
            animationView = it.animationView
            titleTextView = it.textTitle
            loadingView = it.loading.root
            imageView = it.lotteryImage
            placeholderController = PlaceholderViewController(it.placeholder)
            shakeTextView = it.textShake
            hintTextView = it.textHint
            footerTextView = it.footerText
            // Modes 0, 1 and 2 select the click listener's play-or-skip, play-only and navigate-up
            // branches.
            it.root.setOnClickListener(LotteryClaimClickListener(this, 0))
            it.animationView.setOnClickListener(LotteryClaimClickListener(this, 1))
            it.closeButton.setOnClickListener(LotteryClaimClickListener(this, 2))
        }

        // The visibility saved in onSaveInstanceState keeps the hint and shake texts hidden after
        // recreation once the animation has played; without a saved bundle nothing changes.
        savedInstanceState?.getInt("shakeTextVisibility", VISIBLE)?.let {
            hintTextView?.visibility = it
            shakeTextView?.visibility = it
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLotteryClaimBinding =
            FragmentLotteryClaimBinding.inflate(inflater, container, false)

    override fun createPresenter(): LotteryClaimPresenter {
        // The injected presenter gets the lottery id from the navigation arguments before it is
        // returned.
        return mPresenter.apply {
            lotteryId = navArgs.lotteryId
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            loadingView?.isLoading = true
        } else {
            loadingView?.isLoading = false
        }
    }

    override fun showFallback(lotteryClaimFallback: LotteryClaimFallback) {
        placeholderController?.let {
            // The primary button navigates back; the secondary button uses NavigationClickListener
            // mode 0.
            val builder = PlaceholderViewController.Config.Builder(0)
            builder.title = getString(lotteryClaimFallback.titleResId)
            builder.message = getString(lotteryClaimFallback.messageResId)
            builder.buttonText = getString(lotteryClaimFallback.buttonTextResId)
            builder.clickListener = View.OnClickListener { findNavController().navigateUp() }
            builder.secondaryClickListener = NavigationClickListener(0)
            it.applyConfig(builder.build())
            it.show()
        }
    }

    override fun showResult(displayModel: LotteryClaimDisplayModel) {
        this.displayModel = displayModel

        // Without an animation config there is nothing to play, so the result screen opens
        // immediately.
        if (displayModel.lottieAnimationConfig != null) {
            val config = displayModel.lottieAnimationConfig
            registerShakeDetector()
            animationView?.apply {
                setAnimationFromJson(config.animationUrl, config.animationName)
                addLottieOnCompositionLoadedListener(config.bitmaps)
                addAnimatorListener(animationEndListener)
            }

            // Square placeholder size in pixels, read from the dimension resource and truncated to
            // an Int; a missing placeholder id becomes an empty string.
            val placeholderDimensionSize = resources
                    .getDimension(R.dimen.offer_detail_illustration_size).toInt()
            imageView?.let {
                ImageLoader.create(placeholderDimensionSize, placeholderDimensionSize, this.displayModel?.placeholderId.orEmpty())
                        .loadPlaceholder(it)
            }

            if (this.displayModel?.isWon == true) {
                titleTextView?.setText(R.string.lottery_claim_win_title)
                shakeTextView?.setText(R.string.lottery_claim_win_shake)
            } else {
                titleTextView?.setText(R.string.lottery_claim_no_win_title)
                shakeTextView?.setText(R.string.lottery_claim_no_win_shake)
            }
            titleTextView?.visibility = VISIBLE

            footerTextView?.visibility = VISIBLE
            hintTextView?.visibility = VISIBLE
            shakeTextView?.visibility = VISIBLE

        } else {
            navigateToResult()
        }
    }

    override fun onResume() {
        super.onResume()

        // Nothing is restored before showResult has delivered a model. A progress of 1 means the
        // animation already finished, so only the timer restarts; otherwise the end listener
        // removed in onPause is re-added so the timer still starts when playback ends.
        if (displayModel != null) {
            // The detector exists only if showResult created it, so a model without an animation
            // never starts the sensor.
            if (shakeDetector != null) {
                registerShakeDetector()
            }
            animationView?.apply {
                if (progress == 1f) {
                    scheduleTimer()
                } else {
                    addAnimatorListener(animationEndListener)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        shakeDetector?.stop()
        animationView?.removeAllAnimatorListeners()
        timerObserver.disposeQuietly()
    }

    override fun onDestroyView() {
        // The Lottie cache is cleared before the base class tears down the view.
        clearLottieCache.clearCache()

        super.onDestroyView()

        animationView = null
        displayModel = null
        titleTextView = null
        loadingView = null
        imageView = null
        shakeTextView = null
        hintTextView = null
        footerTextView = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With a claim model, the snapshot carries its points and the non-null coupon ids, or null
        // when there are no coupons. The elvis branch runs only when the presenter has no model;
        // it stores the lottery id (empty when unset) with zero points.
        presenter.displayModel?.let {

            val instanceState = LotteryClaimPresenterInstanceState(
                lotteryId = it.lotteryId,
                wasClaimPresent = true,
                points = it.points.toInt(),
                wonCouponsIds = if (it.coupons.any()) it.coupons.mapNotNull { it.couponId } else null
            )

            outState.putParcelable("instance_state", instanceState)

        } ?: presenter.apply {
            val instanceState = LotteryClaimPresenterInstanceState(
                lotteryId = lotteryId.orEmpty(),
                wasClaimPresent = false,
                points = 0,
                wonCouponsIds = null
            )
            outState.putParcelable("instance_state", instanceState)
        }

        shakeTextView?.let {
            outState.putInt("shakeTextVisibility", it.visibility)
        }
    }

    fun navigateToResult() {
        // Disposing the timer first stops a pending tick from navigating again after a tap already
        // navigated; nothing happens when no display model is set.
        timerObserver.disposeQuietly()
        displayModel?.let {
            val lotteryClaimResultDisplayModel = LotteryClaimResultDisplayModel.from(it)
            val action = LotteryClaimFragmentDirections.toLotteryClaimResult()
                    .setResultDisplayModel(Parcels.wrap(lotteryClaimResultDisplayModel))
            findNavController().navigateSafely(action)
        }
    }

    fun playClaimAnimation() {
        animationView?.playAnimation()
        shakeTextView?.visibility = GONE
        hintTextView?.visibility = GONE
    }

    fun scheduleTimer() {
        // The delay runs on the io scheduler and the navigation on the main thread.
        Completable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { navigateToResult() }
                .also { timerObserver = it }
    }

    fun registerShakeDetector() {
        val sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The detector is created once and reused, so repeated calls from showResult and onResume
        // only restart it at game-rate sensor delay.
        if (shakeDetector == null) {
            shakeDetector = ShakeDetector {
                if (isShakeGestureAllowed)
                    playClaimAnimation()
            }
        }
        shakeDetector?.start(sensorManager, SensorManager.SENSOR_DELAY_GAME)
    }

    /**
     * This is the same check the click listener uses. It is true only while the animation is idle
     * at its first frame, so a shake cannot restart it once it is running or finished.
     */
    private val isShakeGestureAllowed: Boolean
        get() = animationView?.let { !it.isAnimating && it.progress == 0f } == true

}
