/*
 * Sets up the product details screen: once the view exists, it builds a ProductDetailsView from
 * the binding, the view model and the injected collaborators, then has that view observe the view
 * model's state. Toolbar, retry, button and add-to-cart events are passed to handlers that receive
 * the same view, and a back callback hands the press on to the next handler. Results from the
 * fullscreen gallery and the store picker are sent back into that view. All wiring happens in
 * onViewCreated, so the injected fields must already be set by then.
 */
package de.ralmetra.app.android.ui.product

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentProductDetailsBinding
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.promotion.zoom.FullscreenGalleryFragment
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.stores.StorePickerFragment
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment() {
    private val mBinding by viewBinding(FragmentProductDetailsBinding::bind)
    private val viewModel by viewModels<ProductDetailsViewModel>()

    /**
     * Navigation arguments are read lazily from the fragment's arguments on first access.
     */
    internal val args by navArgs<ProductDetailsFragmentArgs>()

    @Inject
    lateinit var couponDisplayModelFactory: CouponDisplayModelFactory

    @Inject
    lateinit var tracking: Tracking

    @Inject
    internal lateinit var timeProvider: SystemTimeProvider

    @Inject
    lateinit var couponPresenterFactory: CouponPresenterFactory

    @Inject
    lateinit var userProfileRepository: UserProfileRepository

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This local shadows the root View parameter, so every later use of view in this method
        // means the ProductDetailsView.
        val view = ProductDetailsView(
            binding = mBinding,
            viewModel = viewModel,
            couponDisplayModelFactory = couponDisplayModelFactory,
            tracking = tracking,
            timeProvider = timeProvider,
            couponPresenterFactory = couponPresenterFactory,
            userProfileRepository = userProfileRepository,
            imageLoader = imageLoaderWithCoil,
        )

        val activity = activity
        // Observation is scoped to viewLifecycleOwner rather than the fragment, so it follows the
        // view's lifetime.
        viewModel.state.observeState(viewLifecycleOwner, view)

        mBinding.toolbar.run {
            setNavigationIcon(R.drawable.ic_toolbar_nav_dark)
            setNavigationOnClickListener(ProductClickDelegate(mBinding, 1))
            configureToolbar()
            applyRespectWithDefaults()
        }

        // A retry from the content layout goes straight to the view model.
        mBinding.statefulContentLayout.onRetryListener = viewModel::retry

        mBinding.button.setThrottledClickListener(ProductDetailsClickListener(view, 2))

        mBinding.addToCartView.run {
            setOnAddToCartButtonClickListener { ProductDetailsActionHandler(view, 2)(it) }
            setOnAmountChangedListener(ProductActionHandler<ProductDetailsView, Int, Int>(view, 1))
        }

        view.galleryView.binding.gallery.selectPosition(viewModel.retryCount)
        // The composition is disposed when the view tree's lifecycle is destroyed, which matches
        // the fragment's view lifetime.
        mBinding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        activity?.let {
            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling first makes the dispatcher skip this callback on the re-dispatch,
                    // so the press reaches the next handler instead of looping back here.
                    isEnabled = false
                    it.onBackPressedDispatcher.onBackPressed()
                }
            })
        }

        // An index chosen in the fullscreen gallery is applied to the inline gallery.
        FragmentResultMediator.setResultListener(this, FullscreenGalleryFragment.IndexChange.INDEX_CHANGE) { index ->
            view.galleryView.binding.gallery.selectPosition(index)
        }
        FragmentResultMediator.setResultListener(this, StorePickerFragment.StoreSelected, view::onStorePicked)
    }
}
