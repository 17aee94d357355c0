/*
 * Drives a claim screen where shaking the device plays a Lottie animation before moving to the
 * result screen. The injected presenter receives lotteryId and tiersInfo from the navigation
 * arguments and calls back through setLoading, showFallback and showResult. If showResult gets an
 * animation, it arms shake detection and shows the instructions. A shake plays the animation, and
 * when the animation ends a one-second timer navigates to the result. Without an animation,
 * showResult navigates at once. View references are cached in onViewCreated and cleared in
 * onDestroyView. onPause stops the sensor, listeners and timer, and onResume restores them from
 * the animation's progress.
 */
package de.ralmetra.app.android.ui.dorrilia.claim

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.hardware.SensorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.squareup.seismic.ShakeDetector
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentDorriliaClaimBinding
import de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultDisplayModel
import de.ralmetra.app.android.ui.lottery.ClearLottieCache
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.disposeQuietly
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.view.LoadingView
import android.animation.AnimatorListenerAdapter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.parceler.Parcels

@AndroidEntryPoint
class DorriLiaClaimFragment :
    Hilt_DorriLiaClaimFragment<DorriLiaClaimPresenter, Unit, FragmentDorriliaClaimBinding>(),
    DorriLiaClaimDisplay,
    MainNavigationController.HidesBottomNavigation {

    /**
     * Navigation arguments whose lotteryId and tiersInfo are copied onto the presenter in
     * createPresenter.
     */
    private val args: DorriLiaClaimFragmentArgs by navArgs()
    internal var lottieAnimationView: LottieAnimationView? = null
    /**
     * The last model passed to showResult. Being non-null is what lets onResume restart the flow
     * and navigateToResult build the result model.
     */
    private var displayModel: DorriLiaClaimDisplayModel? = null
    internal var titleView: TextView? = null
    internal var loadingView: LoadingView? = null
    internal var placeholderContainer: RelativeLayout? = null
    internal var imageView: ImageView? = null
    internal var shakeTextView: TextView? = null
    /**
     * Created lazily by startShakeDetection and kept across pause and resume. onResume restarts
     * detection only once it exists, so no sensor is used before a result with an animation
     * arrives.
     */
    internal var shakeDetector: ShakeDetector? = null
    internal var hintView: TextView? = null
    internal var footerView: TextView? = null
    /**
     * The pending one-second navigation timer, kept so that onPause and navigateToResult can
     * dispose it.
     */
    internal var timerObserver: CallbackCompletableObserver? = null
    private var placeholderController: PlaceholderViewController? = null

    @Inject
    lateinit var mPresenter: DorriLiaClaimPresenter

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    @Inject
    lateinit var clearLottieCache: ClearLottieCache

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDorriliaClaimBinding =
        FragmentDorriliaClaimBinding.bind(
            inflater.inflate(R.layout.fragment_dorrilia_claim, container, false)
        )

    /**
     * The presenter is injected rather than constructed here, and the navigation arguments are set
     * on it before it is handed back.
     */
    override fun createPresenter(): DorriLiaClaimPresenter =
        mPresenter.apply {
            lotteryId = args.lotteryId
            tiersInfo = args.tiersInfo
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the binding's views into nullable fields, which later callbacks use and
        // onDestroyView clears.
        binding?.apply {
            val fragment = this@DorriLiaClaimFragment
            fragment.titleView = title
            fragment.loadingView = loading.loadingIndicator
            fragment.hintView = hint
            fragment.footerView = footer
            fragment.lottieAnimationView = lottieAnimation
            fragment.placeholderContainer = placeholder.container
            fragment.imageView = image
            fragment.shakeTextView = shakeText
        }

        placeholderContainer?.setBackgroundColor(
            resources.getColor(R.color.bon_chance_claim_backgroundColor, requireActivity().theme)
        )

        placeholderController = PlaceholderViewController(placeholderContainer, null)

        // Update visibility depending on saved state
        if (savedInstanceState != null) {
            // Bundle.getInt returns 0, which equals View.VISIBLE, when the key is absent. That
            // happens if shakeTextView was null at save time, so both views then become visible.
            val visibility: Int = savedInstanceState.getInt(SHAKE_TEXT_VISIBILITY_STATE_KEY)
            hintView?.visibility = visibility
            shakeTextView?.visibility = visibility
        }
    }

    /**
     * Cancels any pending timer first, then navigates only if a display model exists, converting
     * it into the result model and passing the presenter's tiersInfo along.
     */
    fun navigateToResult() {
        timerObserver.disposeQuietly()
        displayModel?.let {
            val resultDisplayModel = DorriLiaClaimResultDisplayModel.from(it)
            val action = DorriLiaClaimFragmentDirections
                .toDorriliaClaimResult()
                .setResultDisplayModel(Parcels.wrap(resultDisplayModel))
                .setTiersInfo(presenter?.tiersInfo)

            findNavController().navigate(action)
        }
    }

    override fun showFallback(dorriLiaClaimFallback: DorriLiaClaimFallback) {
        placeholderController?.apply {
            val builder = PlaceholderViewController.Config.Builder()
            builder.setTitle(getString(dorriLiaClaimFallback.titleResId))
            builder.setMessage(getString(dorriLiaClaimFallback.messageResId))
            builder.setButtonText(getString(dorriLiaClaimFallback.buttonTextResId))
            // Without tickets the button leaves the screen; after an error it loads the claim again.
            builder.clickListener = View.OnClickListener {
                if (dorriLiaClaimFallback == DorriLiaClaimFallback.NO_TICKETS_AVAILABLE) {
                    findNavController().navigateUp()
                } else {
                    presenter?.loadClaimData()
                }
            }
            // The secondary button pops the back stack whatever the fallback kind is.
            builder.secondaryClickListener = View.OnClickListener {
                findNavController().popBackStack()
            }
            applyConfig(builder.build())
            show()
        }
    }

    /**
     * Both branches amount to passing loading straight through to the loading view.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            loadingView?.setLoading(true)
        } else {
            loadingView?.setLoading(false)
        }
    }

    /**
     * Keeps the model for onResume, navigateToResult and saved state, then either starts the shake
     * flow or skips straight to the result when there is no animation.
     */
    override fun showResult(displayModel: DorriLiaClaimDisplayModel) {
        this.displayModel = displayModel

        val animation = displayModel.animation
        if (animation != null) {
            startShakeDetection()

            lottieAnimationView?.apply {
                // Lottie takes description as the animation JSON and title as its cache key, and
                // animation.action runs once that composition has loaded.
                setAnimationFromJson(animation.description, animation.title)
                addLottieOnCompositionLoadedListener(animation.action)
                // The end listener is what starts the delayed navigation after a shake plays the
                // animation.
                addAnimatorListener(animationEndListener)
            }

            imageView?.let {
                imageLoaderWithCoil.builderForUrl(this.displayModel?.imageUrl.orEmpty()).into(it)
            }

            titleView?.setText(R.string.dorrilia_shake_title)
            shakeTextView?.setText(R.string.dorrilia_shake_instruction)

            titleView?.visibility = View.VISIBLE
            footerView?.visibility = View.VISIBLE
            hintView?.visibility = View.VISIBLE
            shakeTextView?.visibility = View.VISIBLE
        } else {
            navigateToResult()
        }
    }

    override fun onDestroyView() {
        // The Lottie cache is cleared before the view is torn down.
        clearLottieCache.clearCache()

        super.onDestroyView()

        // Releases the destroyed view hierarchy. Resetting displayModel means a later onResume
        // does nothing until the presenter calls showResult again.
        lottieAnimationView = null
        displayModel = null
        titleView = null
        loadingView = null
        placeholderContainer = null
        imageView = null
        shakeTextView = null
        hintView = null
        footerView = null
    }

    override fun onResume() {
        super.onResume()
        // If the animation already finished while paused, its end listener was removed in onPause,
        // so the delay is scheduled directly. Otherwise the listener is added again so the delay
        // starts once it ends.
        displayModel?.let {
            if (null != shakeDetector) {
                startShakeDetection()
            }
            lottieAnimationView?.let {
                if (it.progress == 1.0f) {
                    scheduleResultDelay()
                } else {
                    it.addAnimatorListener(animationEndListener)
                }
            }
        }
    }

    /**
     * Reverses onResume so that neither a shake nor a timer can navigate while the fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        shakeDetector?.stop()
        lottieAnimationView?.removeAllAnimatorListeners()

        timerObserver.disposeQuietly()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Store the current presenter state for later
        presenter?.let {
            // With a display model, coupons are reduced to their non-null ids, and an empty coupon
            // list becomes null. For example, coupons with ids "a" and null give ["a"]. Points are
            // stored through toInt. Without a model, only the lotteryId is kept, with
            // wasClaimPresent false and 0 points.
            val presenterState = it.displayModel?.let { displayModel ->
                val wonCouponsIds = displayModel.coupons
                    .takeIf {
                        it.isNotEmpty()
                    }
                    ?.mapNotNullTo(ArrayList()) {
                        it.couponId
                    }

                DorriLiaClaimPresenterInstanceState(
                    displayModel.lotteryId,
                    true,
                    displayModel.points.toInt(),
                    wonCouponsIds
                )
            } ?: DorriLiaClaimPresenterInstanceState(
                lotteryId = it.lotteryId,
                wasClaimPresent = false,
                points = 0,
                wonCouponsIds = null
            )
            outState.putParcelable("instance_state", presenterState)
        }
        // Also store the shake text visibility
        shakeTextView?.let {
            // Saving the visibility lets a recreated view keep the instructions hidden after the
            // animation was triggered.
            outState.putInt(SHAKE_TEXT_VISIBILITY_STATE_KEY, it.visibility)
        }
    }

    /**
     * Runs as the shake detector's callback, so every shake reaches it. It plays the animation and
     * hides both instruction views.
     */
    fun playClaimAnimation() {
        lottieAnimationView?.playAnimation()

        shakeTextView?.visibility = View.GONE
        hintView?.visibility = View.GONE
    }

    /**
     * The timer runs on the io scheduler but delivers on the main thread, because navigateToResult
     * touches views and navigation. The observer is kept so it can be disposed.
     */
    private fun scheduleResultDelay() {
        val observer = CallbackCompletableObserver(
            Action(::navigateToResult)
        )

        Completable
            .timer(
                1,
                TimeUnit.SECONDS
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

        timerObserver = observer
    }

    /**
     * The detector's callback plays the claim animation, and start registers it with the sensor
     * manager at game-rate sampling.
     */
    private fun startShakeDetection() {
        val sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Lazy init the shake detector
        if (shakeDetector == null) {
            shakeDetector = ShakeDetector { playClaimAnimation() }
        }
        shakeDetector?.start(sensorManager, SensorManager.SENSOR_DELAY_GAME)
    }

    /**
     * Removes itself before scheduling, so each registration fires once, and onResume registers it
     * again when the animation is unfinished.
     */
    private val animationEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
            lottieAnimationView?.removeAnimatorListener(this)

            scheduleResultDelay()
        }
    }

    companion object {
        /**
         * Bundle key for the shake text visibility, read back in onViewCreated for both the hint
         * and the shake text.
         */
        private const val SHAKE_TEXT_VISIBILITY_STATE_KEY = "shakeTextVisibility"
    }
}
