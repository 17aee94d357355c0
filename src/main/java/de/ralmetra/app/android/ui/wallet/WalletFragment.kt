/*
 * Shows the wallet screen: a slider with the account QR code, a coupon count, a digiBon entry, and
 * a container that holds a scanner animation, package coupons or nothing. State comes from
 * WalletViewModel in two ways. The observed stateLiveData drives onSuccess and the classic views.
 * The viewState flow is collected inside the package coupons composable. While the screen is
 * resumed it forces full brightness and keep-screen-on, and onPause hands both back. onSuccess
 * also navigates to savings once if the activity intent carries the matching extra.
 */
package de.ralmetra.app.android.ui.wallet

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ralmetra.designsystem.RsmTheme
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentWalletBinding
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.wallet.WalletUiModel.ContainerContent
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.ScreenKeeper
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.AdjustEvent
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.buildEvent
import javax.inject.Inject

@AndroidEntryPoint
class WalletFragment : Hilt_WalletFragment(), UiStateObserver<WalletUiModel, Unit> {

    @Inject lateinit var mainNavigationController: MainNavigationController
    @Inject lateinit var tracking: Tracking
    @Inject internal lateinit var systemTimeProvider: SystemTimeProvider

    internal val viewModel by viewModels<WalletViewModel>()
    /**
     * The binding's setup block attaches sliderAdapter to the gallery, so the items that onSuccess
     * assigns appear in the slider.
     */
    private val mBinding by viewBinding(FragmentWalletBinding::bind) {
        it.gallery.adapter = sliderAdapter
    }

    /**
     * Starts as true, and each successful state overwrites it with data.isLimitedAccess.
     */
    internal var isLoaded = true

    private lateinit var screenKeeper: ScreenKeeper

    private val sliderAdapter = WalletSliderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here because requireActivity needs an attached fragment. onPause clears
        // keep-screen-on through it.
        screenKeeper = ScreenKeeper(requireActivity())

        // Each fragment creation sends two tracking events: a named event and an Adjust token
        // event.
        tracking.track(
            buildEvent(
                name = "card_customercardOpened",
                initializeBlock = null,
            ),
        )
        tracking.track(
            AdjustEvent.JustToken(AdjustToken.CustomerCardOpened),
        )

    }

    override fun onPause() {
        super.onPause()

        // The attributes object is changed and then assigned back to the window, because the
        // window only applies new attributes on that assignment. Brightness goes back to following
        // the system setting.
        val layoutParams = requireActivity().window.attributes
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        requireActivity().window.attributes = layoutParams
        screenKeeper.unkeep()
    }

    override fun onResume() {
        super.onResume()

        val layoutParams = requireActivity().window.attributes
        layoutParams.screenBrightness = 1f
        // The flag is OR-ed in so that the other window flags already set are kept.
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        requireActivity().window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties stateLiveData to the view lifecycle with this fragment as the observer, so each
        // loaded WalletUiModel reaches onSuccess.
        viewModel.stateLiveData.observeState(viewLifecycleOwner, this)

        // The digiBon hint and the scanner animation are the fragment's compiled contents (ids 0
        // and 2), called from a lambda: an instance of a class with a composable function type as
        // supertype has no erased Function2.invoke to be handed on as content.
        // The package coupons gallery reads the same view state.
        mBinding.walletDigiBonStartButton.setContent { WalletComposeContent(this, 0)() }

        val packageCoupons = mBinding.packageCoupons
        // The coupon composition is disposed when the view tree's lifecycle is destroyed, so it
        // does not outlive the fragment's view.
        packageCoupons.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        packageCoupons.setContent {
            // Collection runs only while the lifecycle is active. The State holder itself is
            // passed on, not its current value.
            val state = viewModel.viewState.collectAsStateWithLifecycle()
            RsmTheme(systemTimeProvider) {
                // The coupon content gets the state, this fragment and its host view, and it is
                // drawn inside RsmTheme with the injected time provider.
                WalletContentComposable(state, this, packageCoupons).invoke(currentComposer, 0)
            }
        }

        mBinding.walletCamera.setContent { WalletComposeContent(this, 2)() }
    }

    override fun onError(error: Unit?) {
        /* no-op */
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        /* no-op */
    }

    override fun onSuccess(data: WalletUiModel) {
        // The slider always gets exactly one slide, the QR code item, which is rebuilt from every
        // new state.
        val slideContentItems = buildList {
            add(
                WalletSliderQrCodeItem(
                    accountId = data.accountId,
                    qrCodeBitmap = data.qrCodeBitmap,
                ),
            )
        }
        sliderAdapter.items = slideContentItems
        isLoaded = data.isLimitedAccess

        mBinding.walletCouponsytTitle.run {
            // The coupon count is inserted into the format string. For example, a count of 3 gives
            // the title text for 3 coupons.
            text = getString(R.string.wallet_couponscount_title, data.couponsInWalletCount)
        }

        mBinding.walletDigiBonStartButton.isVisible = data.showDigibonButton

        // Scanner animation shows the camera view and hides the coupons. Package coupons does the
        // reverse. Any other content hides both, and GONE views take no layout space.
        when (data.containerContent) {
            is ContainerContent.ScannerAnimation -> {
                mBinding.walletCamera.isVisible = true
                mBinding.packageCoupons.isGone = true
            }
            is ContainerContent.PackageCoupons -> {
                mBinding.packageCoupons.isVisible = true
                mBinding.walletCamera.isGone = true
            }
            else -> {
                mBinding.packageCoupons.isGone = true
                mBinding.walletCamera.isGone = true
            }
        }

        // Comparing with == true makes a missing intent count as false.
        val shouldOpenSavings = requireActivity().intent?.getBooleanExtra(EXTRA_OPEN_SAVINGS, false) == true
        if (shouldOpenSavings) {
            findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_savings))
            // The extra is removed after navigating, so later state emissions reaching onSuccess
            // do not open savings again.
            requireActivity().intent?.removeExtra(EXTRA_OPEN_SAVINGS)
        }
    }

    companion object {
        private const val EXTRA_OPEN_SAVINGS = "extra_open_savings"
    }
}
