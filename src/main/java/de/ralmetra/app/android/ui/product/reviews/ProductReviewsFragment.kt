/*
 * Hosts the product reviews Compose screen inside a layout with a toolbar. It feeds the screen the
 * view model's UI state and turns each user gesture into a small action object that writes one of
 * the view model's state values. onCreateView inflates the binding and sets the composition.
 * onViewCreated then titles and configures the toolbar from the navigation argument. onDestroyView
 * drops the binding so the fragment keeps no view reference after its view is gone.
 */
package de.ralmetra.app.android.ui.product.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentGenericToolbarComposeBinding
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import javax.inject.Inject

@AndroidEntryPoint
class ProductReviewsFragment : Hilt_ProductReviewsFragment() {

    /**
     * Navigation arguments; only the title is read, to label the toolbar.
     */
    private val navArgs by navArgs<ProductReviewsFragmentArgs>()
    internal val viewModel by viewModels<ProductReviewsViewModel>()

    @Inject
    internal lateinit var timeProvider: SystemTimeProvider

    /**
     * Non-null only between onCreateView and onDestroyView, which is why onViewCreated reaches it
     * through a safe call.
     */
    private var binding: FragmentGenericToolbarComposeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGenericToolbarComposeBinding
            .inflate(inflater, container, false)
            .also {
                it.composeView.apply {
                    // Ties disposal of the composition to the view tree's lifecycle, so the screen
                    // is torn down with the fragment's view rather than with the fragment itself.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        // State is collected only while the view's lifecycle is at least started,
                        // and each new value recomposes the screen.
                        ProductReviewsScreen(
                            state = viewModel.uiState.collectAsStateWithLifecycle().value,
                            timeProvider = timeProvider,
                            // A new page value re-subscribes the reviews, which retries the load.
                            onRetry = PageIncrementAction(viewModel),
                            onLoadMore = LoadNextPageAction(viewModel),
                            onRatingBarClick = RatingFilterAction(viewModel),
                            onResetRatingFilter = RatingFilterResetAction(viewModel),
                            onSortingSelected = SortingAction(viewModel),
                        )
                    }
                }
            }

        // Cannot be null here because binding was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            with(toolbar.toolbar) {
                title = navArgs.title
                configureToolbar()
                applyRespectWithDefaults()
                // its tap goes back: the back arrow, in place of the configurator's cart
                setNavigationIcon(R.drawable.ic_back)
                setNavigationContentDescription(R.string.back)
                setNavigationOnClickListener { findNavController().navigateUp() }
            }
        }
    }
}
