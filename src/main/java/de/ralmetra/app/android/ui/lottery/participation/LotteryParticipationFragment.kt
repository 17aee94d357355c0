/*
 * Acts as the presenter's display for the lottery participation screen. Presenter results arrive
 * as calls to showData, showFallback, showErrorFallback and the navigation methods, which switch
 * between a lazily inflated content view and a lazily inflated placeholder. The insets listener
 * set in onViewCreated stores the safe-space value that showData later applies to the header.
 * createPresenter hands the navigation arguments to the injected presenter. onDestroyView drops
 * every view reference, so a new view starts from fresh stubs.
 */
package de.ralmetra.app.android.ui.lottery.participation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentLotteryParticipationBinding
import de.ralmetra.app.android.ui.cart.CartSwitchFunction
import de.ralmetra.app.android.ui.lottery.LotteryPlaceholderView
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.ViewUtils
import de.ralmetra.app.android.ui.shared.view.showUserInputDialog
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.SafeSpaceRespect
import de.ralmetra.app.android.ui.view.applyRespect
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.tracking.models.toTrackingContext
import javax.inject.Inject

/**
 * Fragment showing a lottery and letting the user participate in it.
 */
@AndroidEntryPoint
class LotteryParticipationFragment :
    Hilt_LotteryParticipationFragment<LotteryParticipationPresenter, Unit, FragmentLotteryParticipationBinding>(),
    LotteryParticipationDisplay {

    @Inject
    lateinit var mPresenter: LotteryParticipationPresenter

    var contentStub: ViewStub? = null

    var contentView: LotteryParticipationContentView? = null

    var placeholderStub: ViewStub? = null

    /**
     * Null until the insets listener on the content stub first runs; only showData reads it, so a
     * value that arrives later is applied at the next showData.
     */
    var visualSpace: SafeSpaceRespect? = null

    var loadingView: LoadingView? = null

    var placeholderView: LotteryPlaceholderView? = null

    private val navArgs by navArgs<LotteryParticipationFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All view references come from the binding here and stay null if it is missing.
        binding?.let {
            val stub = it.contentStub
            contentStub = stub
            placeholderStub = it.placeholderStub
            loadingView = it.loading.loadingView
            stub.setInsetsListener(block = LotteryInsetsListener(this))
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLotteryParticipationBinding = FragmentLotteryParticipationBinding.inflate(
        layoutInflater,
        container,
        false
    )

    override fun showData(lotteryData: LotteryParticipationPresenter.LotteryParticipationData) {
        // The stub is inflated only on the first call; later calls reuse the same content view.
        if (contentView == null) {
            contentView = contentStub?.inflate() as LotteryParticipationContentView
        }
        contentView?.let {
            // Swaps from the placeholder to the content; showErrorFallback makes the mirror call.
            ViewUtils.showOnly(it, placeholderView)
            val visualSpace = visualSpace
            val toolbarClickListener = ParticipationClickListener(this, 3)

            // Title and logo are cleared on each show; navigation clicks go to the listener with
            // code 3.
            it.toolbar.title = ""
            it.toolbar.setNavigationOnClickListener(toolbarClickListener)
            it.toolbar.logo = null

            if (visualSpace != null) {
                it.topFrame.applyRespect(visualSpace)
                // The logo frame gets the same safe space plus an offset of 36.
                it.bottomFrame.applyRespectWithOffset(visualSpace, 36)
                it.toolbar.applyRespect(visualSpace)
            }

            it.bindData(lotteryData)
            it.setOnParticipateClickedListener(ParticipationClickListener(this, 4))
        }
    }

    override fun createPresenter(): LotteryParticipationPresenter {
        // The presenter must receive the lottery id and tracking context before it is returned.
        mPresenter.couponId = navArgs.lotteryId
        mPresenter.trackingContext = navArgs.lotteryTrackingContextArgs.toTrackingContext()
        return mPresenter
    }

    /**
     * After onDestroyView the loading view is null and both branches do nothing.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            loadingView?.setLoading(true)
        } else {
            loadingView?.setLoading(false)
        }
    }

    override fun showFallback(lotteryFallback: LotteryParticipationFallback) {
        // Requires showData to have inflated the content, because the snackbar is anchored on it;
        // otherwise the non-null assertion throws.
        val contentView: View = contentView!!
        val snackbar = Snackbar.make(
            contentView,
            contentView.resources.getText(lotteryFallback.getMessageResId()),
            Snackbar.LENGTH_LONG
        )
        val buttonTextResId = lotteryFallback.getButtonTextResId()
        // A button text id of 0 means the fallback has none, so OK is used.
        val buttonText = if (buttonTextResId == 0) {
            R.string.ok
        } else {
            buttonTextResId
        }

        // Only the participation network error gets an action, with code 7.
        if (lotteryFallback == LotteryParticipationFallback.PARTICIPATE_NETWORK_ERROR) {
            snackbar.setAction(buttonText, ParticipationClickListener(this, 7))
        }

        snackbar.show()
    }

    override fun close() {
        findNavController().popBackStack()
    }

    override fun showMessage(id: String) {
        // Navigates to the status screen for the id and pops this screen inclusively, so going
        // back does not return here.
        val status = MainNavDirections.ToLotteryStatus()
        status.setLotteryId(id)
        val controller = NavHostFragment.findNavController(this)
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.lottery_participation, true, false)
            .build()
        controller.navigate(status, navOptions)
    }

    override fun hideContent() {
        val view = requireView()
        @Suppress("UNCHECKED_CAST")
        showUserInputDialog(view, CartSwitchFunction(25) as (Context) -> String)
    }

    /**
     * Does nothing before content exists; otherwise it toggles the participate button.
     */
    override fun setRetryEnabled(enabled: Boolean) {
        contentView?.setParticipationButtonEnabled(enabled)
    }

    override fun showErrorFallback(fallback: LotteryParticipationFallback) {
        if (placeholderView == null) {
            placeholderView = placeholderStub?.inflate() as LotteryPlaceholderView
        }
        // Each config takes the fallback's title and message, a button text only when the fallback
        // has one, and a click listener for four fallbacks only; for example LOAD_NETWORK_ERROR
        // gets code 5, while GENERAL_ERROR gets none.
        val builder = PlaceholderViewController.Config.Builder(0)
        builder.message = getString(fallback.getMessageResId())
        builder.title = getString(fallback.getTitleResId())
        if (fallback.hasButtonText()) {
            builder.buttonText = getString(fallback.getButtonTextResId())
        }
        if (fallback == LotteryParticipationFallback.LOAD_NETWORK_ERROR) {
            builder.clickListener = ParticipationClickListener(this, 5)
        }
        if (fallback == LotteryParticipationFallback.USER_ALREADY_PARTICIPATING) {
            builder.clickListener = ParticipationClickListener(this, 0)
        }
        if (fallback == LotteryParticipationFallback.LEGAL_NOTES_INVALID) {
            builder.clickListener = ParticipationClickListener(this, 1)
        }
        if (fallback == LotteryParticipationFallback.ACCOUNT_STATE_NOT_PERMITTED) {
            builder.clickListener = ParticipationClickListener(this, 2)
        }

        placeholderView?.let {
            ViewUtils.showOnly(it, contentView)
            // Kept for its check alone: it throws if the fragment is no longer attached to a
            // context.
            requireContext()
            it.setNavigationListener(ParticipationClickListener(this, 6))
            val config = builder.build()
            val controller = it.controller
            controller.applyConfig(config)
            controller.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // visualSpace is not cleared, so it is applied again at the next showData after a new view
        // is created.
        contentView = null
        placeholderView = null
        placeholderStub = null
        loadingView = null
        contentStub = null
    }
}
