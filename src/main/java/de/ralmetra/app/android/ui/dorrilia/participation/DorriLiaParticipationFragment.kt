/*
 * Hosts the participation screen. Its presenter drives it through the display methods: loading,
 * data, fallbacks, navigation and submit state. createPresenter gives the injected presenter the
 * lottery id and tracking context from the navigation arguments. The content and placeholder
 * layouts are ViewStubs, each inflated on first use and cached, and ViewUtils.showOnly switches
 * between them. The insets listener stores safeSpaceRespect, which showData applies to the
 * content's margins. If no insets have arrived before showData, no offset is applied.
 * onDestroyView drops the view references so they are looked up again for the next view.
 */
package de.ralmetra.app.android.ui.dorrilia.participation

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
import de.ralmetra.app.android.databinding.FragmentDorriliaParticipationBinding
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.ui.lottery.LotteryPlaceholderView
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFallback
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.ViewUtils
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.view.showUserInputDialog
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.SafeSpaceRespect
import de.ralmetra.app.android.ui.view.applyRespect
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.tracking.models.toTrackingContext
import javax.inject.Inject

@AndroidEntryPoint
class DorriLiaParticipationFragment :
    Hilt_DorriLiaParticipationFragment<
        DorriLiaParticipationPresenter,
        Unit,
        FragmentDorriliaParticipationBinding,
        >(),
    DorriLiaParticipationDisplay {

    /**
     * Null until the first showData inflates the stub; cleared again in onDestroyView.
     */
    var contentView: DorriLiaParticipationContentView? = null
    var placeholderView: LotteryPlaceholderView? = null
    var loadingView: LoadingView? = null

    var contentStub: ViewStub? = null
    var placeholderStub: ViewStub? = null

    /**
     * Written by SafeSpaceInsetsListener whenever insets arrive; read only in showData.
     */
    var safeSpaceRespect: SafeSpaceRespect? = null

    /**
     * createPresenter configures and returns this same injected instance.
     */
    @Inject
    lateinit var mPresenter: DorriLiaParticipationPresenter

    private val navArgs: DorriLiaParticipationFragmentArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentDorriliaParticipationBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
        placeholderView = null
        loadingView = null
        contentStub = null
        placeholderStub = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Takes the stubs and loading view from the binding; the content and placeholder are
        // inflated later, on demand.
        binding?.let {
            contentStub = it.container
            placeholderStub = it.placeholder
            loadingView = it.loading.loadingView
            // The listener is set on the content stub's view, so the insets stored come from that
            // view.
            it.container.setInsetsListener(block = SafeSpaceInsetsListener(this))
        }
    }

    override fun setLoading(state: Boolean) {
        if (state) {
            loadingView?.setLoading(true)
        } else {
            loadingView?.setLoading(false)
        }
    }

    override fun showData(lotteryData: DorriLiaParticipationPresenter.DorriLiaParticipationData) {
        // A ViewStub can be inflated only once, so the cached view is reused on later showData
        // calls.
        if (contentView == null) {
            contentView = contentStub?.inflate() as DorriLiaParticipationContentView
        }
        contentView?.let {
            // Shows the content and hides the placeholder if one was inflated.
            ViewUtils.showOnly(it, placeholderView)
            setupToolbar(it)
            val respect = safeSpaceRespect
            // The respect is applied on every showData call, with offset 8 for the container and
            // the top image holder and none for the toolbar.
            if (respect != null) {
                it.container.applyRespectWithOffset(respect, 8)
                it.toolbar.applyRespect(respect)
                it.placeholderTop.applyRespectWithOffset(respect, 8)
            }
            it.bindData(lotteryData)
            // Set after binding; each call replaces the previous listener, so a click always calls
            // participate on the presenter.
            it.setOnParticipateClickedListener {
                mPresenter.participate()
            }
        }
    }

    /**
     * Clears the title and logo, and makes the navigation icon dismiss through the presenter.
     */
    private fun setupToolbar(it: DorriLiaParticipationContentView) {
        it.toolbar.run {
            title = ""
            setNavigationOnClickListener { _ ->
                mPresenter.dismiss()
            }
            logo = null
        }
    }

    override fun showFallbackError(fallback: LotteryParticipationFallback) {
        if (placeholderView == null) {
            placeholderView = placeholderStub?.inflate() as LotteryPlaceholderView
        }

        // Only four fallback values get a click listener: LOAD_NETWORK_ERROR reloads the details,
        // and the other three dismiss. Any other value builds a config without one. Button text is
        // set only when the fallback reports that it has one.
        val config = PlaceholderViewController.Config.Builder().apply {
            message = getString(fallback.messageResId)
            title = getString(fallback.titleResId)
            if (fallback.hasButtonText()) {
                buttonText = getString(fallback.buttonTextResId)
            }
            if (fallback == LotteryParticipationFallback.LOAD_NETWORK_ERROR) {
                clickListener = View.OnClickListener {
                    mPresenter.loadDorriLiaDetails()
                }
            }

            if (fallback == LotteryParticipationFallback.USER_ALREADY_PARTICIPATING) {
                clickListener = View.OnClickListener {
                    mPresenter.dismiss()
                }
            }

            if (fallback == LotteryParticipationFallback.LEGAL_NOTES_INVALID) {
                clickListener = View.OnClickListener {
                    mPresenter.dismiss()
                }
            }

            if (fallback == LotteryParticipationFallback.ACCOUNT_STATE_NOT_PERMITTED) {
                clickListener = View.OnClickListener {
                    mPresenter.dismiss()
                }
            }
        }.build()

        // The placeholder replaces the content; its navigation icon also dismisses.
        placeholderView?.let {
            ViewUtils.showOnly(it, contentView)
            it.setNavigationListener(
                View.OnClickListener {
                    mPresenter.dismiss()
                },
            )

            it.controller.run {
                applyConfig(config)
                show()
            }
        }
    }

    override fun showFallback(lotteryFallback: LotteryParticipationFallback) {
        val view: View = contentView!!
        // contentView is read without a null check, so this path expects showData to have inflated
        // the content first.
        val text = view.resources.getText(lotteryFallback.messageResId)
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)

        // A button text id of 0 falls back to the close string. For example, 0 gives
        // lotteryParticipation_close, while any other id is kept as it is.
        val buttonResId = lotteryFallback.buttonTextResId.let {
            if (it == 0) R.string.lotteryParticipation_close else it
        }

        // Only PARTICIPATE_NETWORK_ERROR gets an action, which retries participate; every other
        // fallback shows the message alone.
        when (lotteryFallback) {
            LotteryParticipationFallback.PARTICIPATE_NETWORK_ERROR -> snackbar.setAction(buttonResId) {
                mPresenter.participate()
            }
            else -> {
                // Do nothing
            }
        }
        snackbar.show()
    }

    override fun showMessage(dorriLiaId: String) {
        // Opens the lottery screen for the given id and pops the participation destination
        // inclusively, so going back skips this screen.
        val action = MainNavDirections.toDorrilia()
        action.setDorriLiaId(dorriLiaId)
        val controller = NavHostFragment.findNavController(this)
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.dorrilia_participation, true, false)
            .build()
        controller.navigate(action, navOptions)
    }

    override fun close() {
        // Pops this screen off the navigation back stack.
        findNavController().popBackStack()
    }

    /** The profile needs completing before participating: the hint dialog. */
    override fun hideProgress() {
        val view = requireView()
        showUserInputDialog(view, CouponResultMapper(14))
    }

    override fun createPresenter(): DorriLiaParticipationPresenter {
        // The presenter gets the lottery id and tracking context before it is returned, so the
        // navigation arguments must already be present.
        mPresenter.dorriLiaId = navArgs.dorriLiaId
        mPresenter.trackingContext = navArgs.dorriliaTrackingContextArgs.toTrackingContext()
        return mPresenter
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        // Does nothing before the content view has been inflated.
        contentView?.setParticipationButtonEnabled(isEnabled)
    }
}
