/*
 * Hosts the order history details screen. It inflates a layout with a toolbar and a ComposeView,
 * and hands itself and that ComposeView to OrderHistoryScreenContent. The toolbar is configured
 * once the view exists. The view model is scoped to this fragment through viewModels, and Hilt
 * injects fields when the fragment is attached.
 */
package de.ralmetra.app.android.ui.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentGenericToolbarComposeBinding
import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import javax.inject.Inject

@AndroidEntryPoint
class OrderHistoryDetailsFragment : Hilt_OrderHistoryDetailsFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes but not the fragment's removal.
     */
    val viewModel by viewModels<OrderHistoryDetailsViewModel>()

    /**
     * Set only between onCreateView and onDestroyView. It is nulled there so the fragment does not
     * hold a destroyed view hierarchy.
     */
    private var binding: FragmentGenericToolbarComposeBinding? = null

    @Inject
    internal lateinit var timeProvider: SystemTimeProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentGenericToolbarComposeBinding.inflate(inflater, container, false)
        this.binding = binding

        // Initialize Compose UI.
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed. That lifecycle
            // follows the fragment's view, not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The trailing call invokes the constructed screen content as the composable body
                // of setContent.
                OrderHistoryScreenContent(
                    fragment = this@OrderHistoryDetailsFragment,
                    composeView = this,
                )()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding stays usable during the base class's teardown.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure toolbar.
        binding?.toolbar?.toolbar?.apply {
            setTitle(R.string.order_details_title)
            // Runs before the navigation icon is set, so the back icon set afterwards replaces
            // whatever the configurator installed.
            configureToolbar(
                configurator = DefaultMenuConfigurator.createNoSearch(),
            )
            // Back navigation pops this screen off the back stack: the back arrow, in place of the configurator's cart.
            setNavigationIcon(R.drawable.ic_back)
            setNavigationContentDescription(R.string.back)
            // popBackStack returns false without navigating when nothing can be popped. The result
            // is ignored here.
            setNavigationOnClickListener { findNavController().popBackStack() }
            applyRespectWithDefaults()
        }
    }
}
