package com.lorrilix.core.payment.success

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import com.lorrilix.util.animation.interpolator.SpringInterpolator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutPaymentSuccessViewBinding
import com.lorrilix.core.main.ScreenViewTracker
import com.lorrilix.core.receipts.details.ReceiptDetailsView
import com.lorrilix.core.receipts.details.ReceiptDetailsViewFactory
import com.lorrilix.core.receipts.details.ReceiptDetailsViewFactoryProvider
import com.lorrilix.core.tracking.ScreenViewTrackable
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.user.feedback.DefaultUserRatingHandler
import com.lorrilix.core.user.feedback.UserFeedbackRepository
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.LifecycleProvider
import com.lorrilix.util.util.VibrationUtils
import kotlinx.coroutines.CoroutineScope
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import timber.log.Timber

/**
 * A payment success view that animates in.
 *
 * The appearance transition expands a card showing the receipt details (or, if configured, a tutorial
 * message first) and starts a confetti animation. [doDisappearanceTransition] animates the view out again.
 *
 * The view sets itself clickable so that touches do not reach the views below it.
 */
open class PaymentSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ScreenViewTrackable {

    private var paymentSuccessListener: PaymentSuccessListener? = null
    private var screenViewTracker: ScreenViewTracker? = null
    private val binding: ScLayoutPaymentSuccessViewBinding

    private val verticalSpacing: Float by lazy {
        resources.getDimensionPixelSize(R.dimen.sc_payment_success_vertical_spacing).toFloat()
    }
    private val defaultMargin: Float by lazy {
        resources.getDimensionPixelSize(R.dimen.sc_payment_success_default_margin).toFloat()
    }

    private val successFormTranslation: Float by lazy {
        resources.getDimensionPixelSize(R.dimen.sc_payment_success_form_translation).toFloat()
    }

    private var fragmentManager: FragmentManager? = null
    private var receiptDisplayable: ReceiptDisplayable? = null
    private var mState: State
    private var expandedCardViewHeight = 0

    private var receiptDetailsLyt: ReceiptDetailsView

    init {
        binding = ScLayoutPaymentSuccessViewBinding.inflate(LayoutInflater.from(context), this)

        mState = State.COLLAPSED
        binding.lpsvPaymentSuccessBadge.setLorrilixImage(LorrilixImage.PAYMENT_SUCCESS)

        receiptDetailsLyt = ReceiptDetailsViewFactoryProvider.factory
            .createView(context, ReceiptDetailsViewFactory.EmbeddingContext.PAYMENT_SUCCESS)

        // Set up the initial state of the receipt details view.
        receiptDetailsLyt.id = View.generateViewId()
        // Index 0 puts the receipt details view first among the card's children.
        binding.lpsvPaymentSuccessCard.rootCardLyt.addView(receiptDetailsLyt, 0)

        // Cloning first keeps the existing card constraints. The receipt details view is then
        // pinned below the done text with the default margin, across the card's width.
        val cardConstraints = ConstraintSet().apply {
            clone(binding.lpsvPaymentSuccessCard.rootCardLyt)
            connect(receiptDetailsLyt.id, ConstraintSet.TOP, binding.lpsvPaymentSuccessCard.lpscPaymentDoneTxt.id, ConstraintSet.BOTTOM, 0)
            connect(receiptDetailsLyt.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(receiptDetailsLyt.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constrainWidth(receiptDetailsLyt.id, ConstraintSet.MATCH_CONSTRAINT)
            setMargin(receiptDetailsLyt.id, ConstraintSet.TOP, resources.getDimensionPixelSize(R.dimen.sc_payment_success_default_margin))
        }
        cardConstraints.applyTo(binding.lpsvPaymentSuccessCard.rootCardLyt)

        // Ensure that we receive clicks.
        clipChildren = false
        // Clicks are consumed here so they do not reach the views below this one.
        isClickable = true

        val alertMessagePadding = resources.getDimensionPixelSize(R.dimen.sc_payment_success_view_alertmessage_padding)
        binding.lpsvContentContainer.setPadding(alertMessagePadding, alertMessagePadding, alertMessagePadding, alertMessagePadding)

        binding.lpsvDoneButton.setOnClickListener {
            // While the tutorial is showing, the first tap (or a back key release) moves on to the
            // receipt details instead of finishing.
            if (mState == State.SHOWING_TUTORIAL_MESSAGE) {
                expandToReceiptDetails()
            } else {
                paymentSuccessListener?.onDone()
            }
        }

        // The feedback view is removed from layout when the repository says not to show ratings.
        if (!UserFeedbackRepository.instance.shouldShowRatingView) {
            binding.lpsvUserFeedbackView.visibility = View.GONE
        }

        binding.lpsvPaymentSuccessBadge.setOnClickListener {
            CommonAnimator.animate(binding.lpsvPaymentSuccessBadge, 75)
                .bounce(1.1f)
                .start()
            doConfettiAnimation()
        }
    }

    constructor(context: Context, fragmentManager: FragmentManager?, displayable: ReceiptDisplayable) : this(context) {
        this.fragmentManager = fragmentManager
        receiptDisplayable = displayable
        // Without a fragment manager the feedback view gets no rating handler.
        if (fragmentManager != null) {
            binding.lpsvUserFeedbackView.userRatingHandler = DefaultUserRatingHandler(fragmentManager)
        }
        // The scope may be null; then no scope is registered with the receipt details view, but
        // binding still happens.
        setPaymentDetails(LifecycleProvider.coroutineScopeForContext(context), displayable)
    }

    private fun adjustMarginsForSmallScreens() {
        // Check if we even have a small screen.
        if ((height > binding.lpsvContentContainer.height)) {
            return
        }

        // We have a small screen, so we have to cut all the margins in half.
        val halfMargin = resources.getDimensionPixelSize(R.dimen.sc_payment_success_half_margin)
        // This replaces each detail view's padding. Left, right and bottom become 0 and the top
        // becomes the half margin.
        for (view in receiptDetailsLyt.detailViews) {
            view.setPadding(0, halfMargin, 0, 0)
        }

        binding.lpsvPaymentSuccessBadge.layoutParams.height = resources.getDimensionPixelSize(R.dimen.sc_payment_success_small_screen_badge_size)

        // The card container's top padding follows half of the new, smaller badge height.
        binding.lpsvCardContainer.setPadding(
            binding.lpsvCardContainer.paddingLeft,
            binding.lpsvPaymentSuccessBadge.layoutParams.height / 2,
            binding.lpsvCardContainer.paddingRight,
            binding.lpsvCardContainer.paddingBottom)
        // Halves the top padding that init set from the alert message padding.
        binding.lpsvContentContainer.setPadding(
            binding.lpsvContentContainer.paddingLeft,
            binding.lpsvContentContainer.paddingTop / 2,
            binding.lpsvContentContainer.paddingRight,
            binding.lpsvContentContainer.paddingBottom)

        for (view in getViewsWithReducedTopMarginsOnSmallScreens()) {
            try {
                // Views whose parent is not a ConstraintLayout are logged and keep their full
                // margin.
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                // Integer division rounds odd margins down, for example 25 becomes 12.
                layoutParams.topMargin /= 2
            } catch (e: ClassCastException) {
                Timber.e(e)
            }
        }

        // Force a measurement so that we can figure out the CardView's expanded height.
        with(binding.lpsvPaymentSuccessCard.root) {
            // Measuring with the current width fixed and the height unspecified gives the card's
            // natural height after the margins were halved. That height becomes the target for the
            // receipt details expansion.
            measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.UNSPECIFIED)
            expandedCardViewHeight = measuredHeight
        }
    }

    private fun getViewsWithReducedTopMarginsOnSmallScreens(): List<View> {
        val views = listOf<View>(binding.lpsvPaymentSuccessCard.lpscPaymentDoneTxt, receiptDetailsLyt)
        return receiptDetailsLyt.reducedMarginsViews + views
    }

    private fun createCardAndBadgeAppearanceTransitionAnimator(): AdditiveAnimator {
        binding.lpsvPaymentSuccessCard.root.apply {
            visibility = View.VISIBLE
            scaleY = 0.01f
            scaleX = 0.01f
            // Collapsed height is two vertical spacings, one default margin and the done text
            // height. For example, 24 + 24 + 16 + 40 = 104 px. The card becomes visible but starts
            // at 0.01 scale, so it only grows into view once the spring animation runs.
            layoutParams.height = (verticalSpacing * 2 + defaultMargin + binding.lpsvPaymentSuccessCard.lpscPaymentDoneTxt.height).toInt()
            requestLayout()
        }
        return AdditiveAnimator(500)
            .setStartDelay(100)
            .target(binding.lpsvPaymentSuccessCard.root)
            .setInterpolator(SpringInterpolator(0.2, 6.8))
            .scale(1f)
            .then()
            .target(binding.lpsvPaymentSuccessBadge)
            .scale(1f)
    }

    private fun expandToTutorialMessage() {
        // Only starts from the collapsed state; later calls do nothing.
        if (mState != State.COLLAPSED) {
            return
        }
        mState = State.SHOWING_TUTORIAL_MESSAGE
        setTutorialMessageDisplayed()
        binding.lpsvDoneButton.setText(R.string.sc_payment_success_tutorial_continue)

        // Same collapsed height plus the tutorial message height, so the card grows just enough to
        // show that message.
        val cardHeight = verticalSpacing * 2 + binding.lpsvPaymentSuccessCard.lpscPaymentDoneTxt.height + defaultMargin +
                binding.lpsvPaymentSuccessCard.lpscTutorialMessageTxt.height
        createCardAndBadgeAppearanceTransitionAnimator()
            .then()
            .target(binding.lpsvPaymentSuccessCard.root)
            .setDuration(400)
            .switchToDefaultInterpolator()
            .height(cardHeight.toInt())
            .thenWithDelay(100)
            .target(binding.lpsvPaymentSuccessCard.lpscTutorialMessageTxt)
            .alpha(1f)
            .translationY(0f)
            .thenWithDelay(50)
            .scale(1f)
            .then()
            .targets(listOf<View>(binding.lpsvDoneButton, binding.lpsvUserFeedbackView))
            .setInterpolator(SpringInterpolator(0.25, 3.5))
            .alpha(1f)
            .translationY(0f)
            .start()
    }

    private fun expandToReceiptDetails() {
        binding.lpsvDoneButton.setText(R.string.sc_payment_success_done)
        // When collapsed, the card and badge appear first; otherwise the tutorial message fades out.
        val animator = if (mState == State.COLLAPSED) {
            createCardAndBadgeAppearanceTransitionAnimator().then()
        } else {
            AdditiveAnimator(500)
                .setDuration(400)
                .switchToDefaultInterpolator()
                .target(binding.lpsvPaymentSuccessCard.lpscTutorialMessageTxt)
                .alpha(0f)
        }
        var detailsAnimator = animator
            .target(binding.lpsvPaymentSuccessCard.root)
            .setDuration(400)
            .switchToDefaultInterpolator()
            .height(expandedCardViewHeight)
            .target(binding.lpsvUserFeedbackView)
            .alpha(0f)
            .translationY(successFormTranslation)
            .addEndAction { binding.lpsvUserFeedbackView.visibility = View.GONE }
            .thenWithDelay(200)
            .targets(receiptDetailsLyt.contentViews, 50)
            .alpha(1f)
            .translationY(0f)
            .thenWithDelay(50)
            .scale(1f)
        // From the tutorial state the done button is already visible, so only the collapsed path
        // animates it in.
        if (mState == State.COLLAPSED) {
            detailsAnimator = detailsAnimator
                .then()
                .target(binding.lpsvDoneButton)
                .setInterpolator(SpringInterpolator(0.25, 3.5))
                .alpha(1f)
                .translationY(0f)
        }
        detailsAnimator.start()
        // Set only after the animator is built, because the checks above still need the previous
        // state to tell the collapsed path from the tutorial path.
        mState = State.EXPANDED
    }

    /**
     * Starts the appearance transition animating. Also calls [.doConfettiAnimation].
     */
    fun doAppearanceTransition() {
        // prepareForAppearanceAnimation resets the state to COLLAPSED, so calling
        // setPaymentDetails again allows the transition to replay.
        if (mState != State.COLLAPSED) {
            return // Bail out, don't start the animation twice.
        }

        // Read the card's laid-out height before its layout params are shrunk for the animation.
        // The card is INVISIBLE rather than GONE, so it still has its full height here; this is
        // the height the card later expands to.
        expandedCardViewHeight = binding.lpsvPaymentSuccessCard.root.height
        // Must run before either expand call, because on small screens it replaces
        // expandedCardViewHeight with a new measurement that the expansion animates to.
        adjustMarginsForSmallScreens()
        if (shouldShowTutorialMessage()) {
            expandToTutorialMessage()
        } else {
            expandToReceiptDetails()
        }
        doConfettiAnimation()
    }

    /**
     * Only starts the confetti animation.
     */
    open fun doConfettiAnimation() {
        binding.lpsvKonfettiView.build()
            .addColors(
                ContextCompat.getColor(context, R.color.sc_confetti_secondary),
                ContextCompat.getColor(context, R.color.sc_confetti_primary))
            .setDirection(40.0, 180 - 40.0)
            .setSpeed(10f, 13f)
            .setTimeToLive(10000L)
            .addShapes(Shape.Square)
            .addSizes(Size(17, 10f), Size(22, 10f))
            .setPosition(
                -50f, binding.lpsvKonfettiView.width + 50f,
                -50f, -50f
            )
            .streamFor(40, 1600L)
        // The second emitter is faster and starts higher up (100 to 150 px above the top),
        // releasing 100 particles at once.
        binding.lpsvKonfettiView.build()
            .addColors(
                ContextCompat.getColor(context, R.color.sc_confetti_secondary),
                ContextCompat.getColor(context, R.color.sc_confetti_primary))
            .setDirection(40.0, 180 - 40.0)
            .setSpeed(12f, 17f)
            .setTimeToLive(10000L)
            .addShapes(Shape.Square)
            .addSizes(Size(17, 10f), Size(22, 10f))
            .setPosition(
                -50f, binding.lpsvKonfettiView.width + 50f,
                -150f, -100f
            )
            .burst(100)

        // Vibrates on every call, including each tap on the badge.
        VibrationUtils.confirmVibrate(context)
    }

    /**
     * Starts the disappearance transition.
     *
     * @param receiptTarget The target view passed to the [DefaultPaymentSuccessViewDisappearanceAnimator].
     * @param completionHandler  A completionHandler called in the end action of the final transition. May be `null`.
     */
    fun doDisappearanceTransition(receiptTarget: View?, completionHandler: Runnable?) {
        doDisappearanceTransition(DefaultPaymentSuccessViewDisappearanceAnimator(
            receiptTarget), completionHandler)
    }

    /**
     * Starts the disappearance transition.
     *
     * @param disappearanceAnimator The animator that animates the done button, the content container and the background.
     * @param completionHandler     A completionHandler called in the end action of the final transition. May be `null`.
     */
    fun doDisappearanceTransition(
        disappearanceAnimator: PaymentSuccessViewDisappearanceAnimator,
        completionHandler: Runnable?) {
        val animator = disappearanceAnimator.animatePaymentSuccessViewDisappearance(binding.lpsvDoneButton,
            binding.lpsvContentContainer,
            binding.lpsvBackground)
        // The completion handler runs only when the animation ends. In showPaymentSuccessView it
        // removes the view through the inserter.
        animator.addEndAction { completionHandler?.run() }
        animator.start()
    }

    override fun onTrackScreen() {
        // Nothing is tracked for views created without a displayable.
        receiptDisplayable?.let {
            Track.screenView(TrackingEvent.ScreenView.PaymentSuccess(TrackingEvent.ScreenView.PaymentSuccessData(it)))
        }
    }

    fun setPaymentDetails(scope: CoroutineScope?, receiptDisplayable: ReceiptDisplayable) {
        scope?.let {
            receiptDetailsLyt.registerCoroutineScope(scope)
        }
        receiptDetailsLyt.bind(receiptDisplayable)
        receiptDetailsLyt.showBarcodeInfoBelow(false)

        // Binding new details also resets every animated view to its hidden start values and the
        // state to COLLAPSED.
        prepareForAppearanceAnimation()
    }

    private fun shouldShowTutorialMessage(): Boolean {
        // Whether the tutorial message comes first is decided only by this boolean resource.
        return resources.getBoolean(R.bool.sc_is_first_payment_completed_view_displayed_test)
    }

    private fun setTutorialMessageDisplayed() {}

    /**
     * Prepares the view for the appearance transition. May be called again to reset the view state.
     */
    private fun prepareForAppearanceAnimation() {
        // The tutorial text starts hidden together with the receipt content, so whichever path
        // runs has something to fade or scale in.
        for (view in receiptDetailsLyt.contentViews + binding.lpsvPaymentSuccessCard.lpscTutorialMessageTxt) {
            view.alpha = 0.0f
            view.translationY = successFormTranslation
            view.scaleX = 1.3f
            view.scaleY = 1.3f
        }

        binding.lpsvPaymentSuccessBadge.scaleX = 0.01f
        binding.lpsvPaymentSuccessBadge.scaleY = 0.01f

        // INVISIBLE keeps the card in layout, so its height can still be read when the appearance
        // transition starts.
        binding.lpsvPaymentSuccessCard.root.visibility = View.INVISIBLE

        binding.lpsvDoneButton.alpha = 0.0f
        binding.lpsvDoneButton.translationY = successFormTranslation

        binding.lpsvUserFeedbackView.alpha = 0.0f
        binding.lpsvUserFeedbackView.translationY = successFormTranslation

        mState = State.COLLAPSED
    }

    fun setOnDoneButtonClickListener(listener: PaymentSuccessListener?) {
        paymentSuccessListener = listener
    }

    fun setScreenViewTracker(screenViewTracker: ScreenViewTracker?) {
        this.screenViewTracker = screenViewTracker
    }

    enum class State {
        COLLAPSED, SHOWING_TUTORIAL_MESSAGE, EXPANDED
    }

    /**
     * Inserts the payment success view and removes it again once it has disappeared.
     */
    interface PaymentViewInserter {
        fun insertPaymentView(v: View)
        fun onRemovePaymentView(v: View)
    }

    interface PaymentSuccessListener {
        fun onDone()
    }

    companion object {
        /**
         * Handles animating in the [PaymentSuccessView].
         *
         * @param activity            The current [FragmentActivity].
         * @param displayable         The receipt to show.
         * @param targetView          The target view passed to the [DefaultPaymentSuccessViewDisappearanceAnimator].
         * @param paymentViewInserter Inserts the created [View] and removes it again.
         */
        fun showPaymentSuccessView(
            activity: FragmentActivity,
            displayable: ReceiptDisplayable,
            targetView: View?,
            paymentViewInserter: PaymentViewInserter) {
            showPaymentSuccessView(activity,
                displayable,
                DefaultPaymentSuccessViewDisappearanceAnimator(targetView),
                paymentViewInserter)
        }

        /**
         * Handles animating in the [PaymentSuccessView].
         *
         * @param activity                The current [FragmentActivity].
         * @param displayable             The receipt to show.
         * @param disappearanceAnimator   The animator used for the disappearance transition.
         * @param paymentViewInserter     Inserts the created [View] and removes it again.
         */
        fun showPaymentSuccessView(
            activity: FragmentActivity,
            displayable: ReceiptDisplayable,
            disappearanceAnimator: PaymentSuccessViewDisappearanceAnimator,
            paymentViewInserter: PaymentViewInserter) {
            showPaymentSuccessView(
                activity,
                activity.supportFragmentManager,
                displayable,
                disappearanceAnimator,
                paymentViewInserter)
        }

        /**
         * Handles animating in the [PaymentSuccessView].
         *
         * @param context             The current instance of the context.
         * @param fragmentManager     The current [FragmentManager].
         * @param displayable         The receipt to show.
         * @param targetView          The target view passed to the [DefaultPaymentSuccessViewDisappearanceAnimator].
         * @param paymentViewInserter Inserts the created [View] and removes it again.
         */
        fun showPaymentSuccessView(
            context: Context,
            fragmentManager: FragmentManager?,
            displayable: ReceiptDisplayable,
            targetView: View?,
            paymentViewInserter: PaymentViewInserter) {
            showPaymentSuccessView(context,
                fragmentManager,
                displayable,
                DefaultPaymentSuccessViewDisappearanceAnimator(targetView),
                paymentViewInserter)
        }

        /**
         * Handles animating in the [PaymentSuccessView].
         *
         * @param context               The current instance of the context.
         * @param fragmentManager       The current [FragmentManager].
         * @param displayable           The receipt to show.
         * @param disappearanceAnimator The animator used for the disappearance transition.
         * @param paymentViewInserter   Inserts the created [View] and removes it again.
         */
        fun showPaymentSuccessView(
            context: Context,
            fragmentManager: FragmentManager?,
            displayable: ReceiptDisplayable,
            disappearanceAnimator: PaymentSuccessViewDisappearanceAnimator,
            paymentViewInserter: PaymentViewInserter) {
            showPaymentSuccessView(context,
                fragmentManager,
                displayable,
                { paymentSuccessView ->
                    paymentSuccessView.doDisappearanceTransition(disappearanceAnimator) {
                        paymentViewInserter.onRemovePaymentView(paymentSuccessView)
                    }
                },
                paymentViewInserter)
        }

        /**
         * Handles animating in the [PaymentSuccessView].
         */
        fun showPaymentSuccessView(
            context: Context,
            fragmentManager: FragmentManager?,
            displayable: ReceiptDisplayable,
            doneButtonListener: (PaymentSuccessView) -> Unit,
            paymentViewInserter: PaymentViewInserter) {
            // this@apply is the new PaymentSuccessView, so the callback receives the view whose
            // done button was pressed.
            val paymentSuccessView = PaymentSuccessView(context, fragmentManager, displayable).apply {
                setOnDoneButtonClickListener(object : PaymentSuccessListener {
                    override fun onDone() {
                        doneButtonListener.invoke(this@apply)
                    }
                })
            }

            paymentViewInserter.insertPaymentView(paymentSuccessView)
            // The screen view is tracked on insertion, before any animation runs.
            paymentSuccessView.onTrackScreen()

            // The appearance transition reads laid-out sizes, so it is deferred by 500 ms instead
            // of running right after insertion.
            paymentSuccessView.postDelayed({ paymentSuccessView.doAppearanceTransition() }, 500)
            handleSystemBackPress(paymentSuccessView)
        }

        // A released back key acts like a click on the done button.
        private fun handleSystemBackPress(psv: PaymentSuccessView) {
            psv.run {
                // Key events only reach the listener while the view holds focus, which needs
                // focusable-in-touch-mode.
                isFocusableInTouchMode = true
                requestFocus()
                setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP &&
                        keyCode == KeyEvent.KEYCODE_BACK) {
                        // callOnClick runs the done button's listener, so back follows the same
                        // state logic. The matching key-down is not consumed.
                        binding.lpsvDoneButton.callOnClick()
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }
}
