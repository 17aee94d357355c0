package de.ralmetra.app.android.ui.shopping

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentOcShoppingCategorySubTreeBinding
import de.ralmetra.app.android.databinding.ViewHolderShoppingCategoryChildBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.models.shopping.ShoppingCategory
import de.ralmetra.app.android.ui.banner.BannerSliderAdapter
import de.ralmetra.app.android.ui.banner.BannerSliderViewModel
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.SimpleAdapter
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.DataDiffCallback
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

@AndroidEntryPoint
class OCShoppingCategorySubTreeFragment : Hilt_OCShoppingCategorySubTreeFragment() {
    internal val navArgs: OCShoppingCategorySubTreeFragmentArgs by navArgs()
    private val viewModel: BannerSliderViewModel by viewModels()
    @Inject
    lateinit var tracking: Tracking
    @Inject
    lateinit var bannerViewControllerFactory: BannerViewControllerFactory
    lateinit var bannerSliderAdapter: BannerSliderAdapter
    @Inject
    lateinit var imageLoader: ImageLoaderWithCoil
    @JvmField
    internal var bannerPositionBundle: Bundle = Bundle()

    /**
     * The category's children; AdapterCallback kind 0 binds each row's name and its click, which
     * opens the child's sub-tree or its products (ShoppingPayloadClickListener kind 3).
     */
    internal val categoriesAdapter = SimpleAdapter<ViewHolderShoppingCategoryChildBinding, ShoppingCategory>(
        ViewHolderShoppingCategoryChildBinding::inflate,
        DataDiffCallback { it.id ?: it.name },
        { binding, category -> AdapterCallback(this, 0).invoke(binding, category) }
    )

    /**
     * Bound once per view: ShoppingCategoryUiHandler kind 0 sets up the toolbar and the list
     * (banners, category header, children). Saved banner positions start empty for the new view
     * unless onViewCreated restores them from the saved state.
     */
    private val mBinding: FragmentOcShoppingCategorySubTreeBinding by viewBinding(FragmentOcShoppingCategorySubTreeBinding::bind) {
        bannerPositionBundle = Bundle()
        ShoppingCategoryUiHandler(this, 0).invoke(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores banner positions after recreation and falls back to an empty Bundle, so
        // bannerPositionBundle is never null.
        bannerPositionBundle = savedInstanceState?.getBundle(BUNDLE_KEY_BANNER_POSITIONS) ?: Bundle()
        // Built in onCreate rather than with the view, because it needs the injected tracking and
        // factory, and it then lives as long as the fragment.
        bannerSliderAdapter =
            BannerSliderAdapter(ShoppingBannerTrackingBehaviour(this.tracking), bannerViewControllerFactory) {
                // The sliders keep their gallery positions in this fragment's bundle
                // (ShoppingDispatchFunction kind 1 hands it out).
                ShoppingDispatchFunction(this, 1).invoke() as Bundle
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(BUNDLE_KEY_BANNER_POSITIONS, bannerPositionBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading mBinding binds the view and sets up toolbar and list.
        mBinding
        savedInstanceState?.getBundle(BUNDLE_KEY_BANNER_POSITIONS)?.let { bannerPositionBundle = it }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; kind 1 shows
        // the loaded banners or clears them.
        viewModel.state.observe(viewLifecycleOwner) { state -> ShoppingCategoryUiHandler(this, 1).invoke(state) }

        viewModel.load(navArgs.category.bannerSlider, Content.Category.SHOPPING)

        categoriesAdapter.submitList(navArgs.category.children)
    }

    companion object {
        private const val BUNDLE_KEY_BANNER_POSITIONS = "banner_position_bundle"
    }
}
