/*
 * Shows the user's redeemed coupons and savings. Once the view exists it observes the view model's
 * state and hands each successful list to the adapter. The loading, success and error callbacks
 * all drive one loading view. On error, the snackbar shown depends on whether the internet is
 * reachable.
 */
package de.ralmetra.app.android.ui.savings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import androidx.fragment.app.viewModels
import de.ralmetra.app.android.databinding.FragmentSavingsBinding
import de.ralmetra.app.android.ui.profile.address.AddressUiResolver
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import javax.inject.Inject

@AndroidEntryPoint
internal class SavingsFragment :
    Hilt_SavingsFragment(),
    UiStateObserver<List<RedeemedCouponListItem>, Unit> {

    /**
     * The adapter is built on first use, so the injected time provider and image loader must
     * already be set by then. The cast throws if the fragment's context is not that wrapper type.
     */
    internal val adapter: RedeemedCouponAdapter by lazy {
        RedeemedCouponAdapter(context as ViewComponentManager.FragmentContextWrapper, timeProvider, imageLoaderWithCoil)
    }

    @Inject
    internal lateinit var timeProvider: SystemTimeProvider

    @Inject
    internal lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    @Inject
    internal lateinit var world: World

    private val mBinding by viewBinding(FragmentSavingsBinding::bind, SavingsViewBindingInitializer(this))
    private val viewModel by viewModels<SavingsViewModel>()

    /**
     * The silent flag is ignored: every loading callback turns the loading view on, and only
     * onSuccess or onError turns it off.
     */
    override fun onLoadingChanged(silent: Boolean) = mBinding.loading.loadingView.setLoading(true)

    override fun onSuccess(data: List<RedeemedCouponListItem>) {
        adapter.items = data
        // The empty state is shown only when there is no redeemed coupon; the header alone does not count.
        mBinding.emptyLayout.isVisible = data.filterIsInstance<RedeemedCouponListItem.Coupon>().isEmpty()
        mBinding.loading.loadingView.setLoading(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle stops updates when the view is destroyed and starts
        // them again for a new view.
        viewModel.viewState.observeState(viewLifecycleOwner, this)
    }

    override fun onError(reason: Unit?) {
        mBinding.loading.loadingView.setLoading(false)
        // With a connection the shared error snackbar is shown. Without one, a fragment snackbar
        // in the error style with a resolved text is shown instead. Both are anchored at
        // WalletFab.
        if (world.connection.isInternetAvailable) {
            ErrorHandler.showSnackbar(
                mBinding.root,
                AnchorView.WalletFab,
            )
        } else {
            showFragmentSnackbar(
                errorStyle,
                AnchorView.WalletFab,
                { AddressUiResolver(6)(this) as CharSequence },
            )
        }
    }
}
