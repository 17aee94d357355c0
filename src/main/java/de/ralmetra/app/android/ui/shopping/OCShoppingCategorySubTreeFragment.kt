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
    private var bannerPositionBundle: Bundle = Bundle()

    private val mCategoriesAdapter = SimpleAdapter(
        ViewHolderShoppingCategoryChildBinding::inflate,
        DataDiffCallback { oldItem, newItem -> oldItem.key == newItem.key },
        { view: ViewHolderShoppingCategoryChildBinding, categoryChild: CategoryChild ->
            view.categoryName.text = categoryChild.name
            // Tapping a child opens another sub-tree screen for that child.
            view.root.setOnClickListener {
                findNavController()
                    .navigate(
                        OCShoppingCategorySubTreeFragmentDirections.actionCategorySubTree(
                            categoryChild
                        )
                    )
            }
        }
    )

    /**
     * The lambda passed here replaces the saved banner positions with an empty Bundle, so stale
     * positions are not carried over.
     */
    private val mBinding: FragmentOcShoppingCategorySubTreeBinding by viewBinding(FragmentOcShoppingCategorySubTreeBinding::bind) { bannerPositionBundle = Bundle() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores banner positions after recreation and falls back to an empty Bundle, so
        // bannerPositionBundle is never null.
        bannerPositionBundle = savedInstanceState?.getBundle(BUNDLE_KEY_BANNER_POSITIONS) ?: Bundle()
        // Built in onCreate rather than with the view, because it needs the injected tracking and
        // factory, and it then lives as long as the fragment.
        bannerSliderAdapter =
            BannerSliderAdapter(ShoppingBannerTrackingBehaviour(this.tracking), bannerViewControllerFactory) {
                findNavController().navigate(OCShoppingCategorySubTreeFragmentDirections.actionCategorySubTreeFragmentToWebView(it))
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(BUNDLE_KEY_BANNER_POSITIONS, bannerPositionBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(mBinding) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed.
            viewModel.state.observe(viewLifecycleOwner) { state -> bannerSliderAdapter.submitList(state.items) }

            viewModel.load(navArgs.category.banner, Content.Category.SHOPPING)

            mCategoriesAdapter.items = navArgs.category.categories
        }
    }

    companion object {
        private const val BUNDLE_KEY_BANNER_POSITIONS = "banner_position_bundle"
    }
}
