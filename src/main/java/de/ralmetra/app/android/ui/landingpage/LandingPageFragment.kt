/*
 * Hosts the landing page as a Compose screen inside a toolbar layout, wiring one
 * LandingPageViewModel to small callable objects that each forward a screen event to the view
 * model or to navigation. onCreateView inflates the binding, registers the variant-selection
 * result listener and sets the Compose content. onViewCreated then configures the toolbar and
 * keeps its title in step with the view model's Success state. The binding exists only between
 * onCreateView and onDestroyView.
 */
package de.ralmetra.app.android.ui.landingpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentGenericToolbarComposeBinding
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import de.ralmetra.app.android.ui.product.ProductVariantSelectionFragment
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.feature.coupon.ui.CouponGalleryTrackingBehavior
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter.AddToCartEvent.ShowDialog
import de.ralmetra.app.feature.search.WatchProducts
import de.ralmetra.designsystem.core.molecule.AccordionPanelTrackingBehavior
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.tracking.Tracking
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LandingPageFragment : Hilt_LandingPageFragment() {

    /**
     * Scoped to this fragment and created on first read; the screen and every action built below
     * share this one instance.
     */
    val viewModel: LandingPageViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, which is why onViewCreated reads it
     * through ?.let.
     */
    private var binding: FragmentGenericToolbarComposeBinding? = null
    /**
     * Read by LandingPageUriHandler to resolve URIs with the ralmetra scheme.
     */
    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler
    @Inject
    lateinit var userProfileRepository: UserProfileRepository
    @Inject
    lateinit var tracking: Tracking
    @Inject
    internal lateinit var systemTimeProvider: SystemTimeProvider
    @Inject
    lateinit var watchProducts: WatchProducts
    internal val navArgs by navArgs<LandingPageFragmentArgs>()

    // The page-opened tracking (LandingPageTrackingFactory's last kind) clears pendingCallback.
    private val onStartCallback by lazy { LandingPageTrackingFactory(this, 4) }
    // The screen's tracking behaviours, each built once for this page (LandingPageTrackingFactory kinds 0 to 3).
    private val bannerTrackingBehavior by lazy { LandingPageTrackingFactory(this, 0)() as BannerGalleryTrackingBehavior }
    /**
     * Each as cast throws ClassCastException if the factory returns another type, and the lazy
     * delegate keeps the same instance across recompositions.
     */
    private val couponTrackingBehavior by lazy { LandingPageTrackingFactory(this, 1)() as CouponGalleryTrackingBehavior }
    private val productSliderTrackingBehavior by lazy { LandingPageTrackingFactory(this, 2)() as ProductSliderTrackingBehavior }
    private val accordionPanelTrackingBehavior by lazy { LandingPageTrackingFactory(this, 3)() as AccordionPanelTrackingBehavior }

    // Run once by the screen's first composition.
    var pendingCallback: (() -> Unit)? = { LandingPageTrackingFactory(this, 4).invoke() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentGenericToolbarComposeBinding
        .inflate(inflater, container, false)
        .also {
            binding = it

            // Variant choices made after ProductVariantSelectionAction navigates away come back
            // through this listener and go to viewModel.onVariantSelected.
            FragmentResultMediator.setResultListener(
                this,
                ProductVariantSelectionFragment.VariantSelection
            ) { selection -> viewModel.onVariantSelected(selection) }

            // Ties disposal of the composition to the view's lifecycle, so the composition ends
            // with onDestroyView even while the fragment itself stays on the back stack.
            it.composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            it.composeView.setContent {
                // remember keeps this state across recompositions; AddToCartEventEffect writes it,
                // LandingPageScreen reads it, and it stays null until the first ShowDialog event.
                val addToCartDialog = remember { mutableStateOf<ShowDialog?>(null) }
                // The Unit key starts the effect once per composition and does not restart it on
                // recomposition; a recreated view builds a new composition, which runs it again.
                LaunchedEffect(Unit, PendingCallbackEffect(this))
                // Each callback is a fresh small object that forwards to viewModel or to this
                // fragment, while the tracking behaviours are the lazy fields, so the same
                // instances are passed every time.
                LandingPageScreen(
                    viewModel = viewModel,
                    addToCartDialog = addToCartDialog,
                    onCouponToggleFailure = CouponFailureEffect(this, it.composeView),
                    onAddToCartEvent = AddToCartEventEffect(this, addToCartDialog),
                    onToggleOnShoppingListResult = ShoppingListResultEffect(this),
                    addToStandardShoppingListAction = AddToShoppingListAction(viewModel),
                    removeFromShoppingListAction = RemoveFromShoppingListAction(viewModel),
                    addProductToCartAction = AddToCartAction(viewModel),
                    confirmAddToCartAction = ConfirmAddToCartAction(viewModel),
                    couponDisruptorAction = CouponDisruptorAction(this),
                    uriHandler = LandingPageUriHandler(this),
                    onProductVariantSelection = ProductVariantSelectionAction(this),
                    onEanSearch = EanSearchAction(this),
                    addCouponAction = ToggleCouponAction(viewModel),
                    markCouponAsSeenAction = CouponSeenAction(viewModel),
                    toggleAccordionPanel = AccordionToggleAction(viewModel),
                    onLoadTriggered = LoadTriggerIncrement(viewModel),
                    bannerClosedAction = BannerClosedAction(viewModel),
                    timeProvider = systemTimeProvider,
                    onCoupon = LandingPageNavigationHandler(this, 0),
                    onProductSelected = LandingPageNavigationHandler(this, 1),
                    onNavigate = LandingPageNavigationHandler(this, 2),
                    couponTrackingBehavior = couponTrackingBehavior,
                    bannerTrackingBehavior = bannerTrackingBehavior,
                    productSliderTrackingBehavior = productSliderTrackingBehavior,
                    accordionPanelTrackingBehavior = accordionPanelTrackingBehavior,
                    watchProducts = watchProducts,
                )
            }
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            val toolbar = it.toolbarLayout.toolbar
            toolbar.configureToolbar()
            // The toolbar's navigation icon navigates up in this fragment's NavController.
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            toolbar.applyRespectWithDefaults()
            // The loaded page's navigation-bar title is the toolbar's title (nothing else reads it).
            viewLifecycleOwner.lifecycleScope.launch {
                // Collects only while the view is at least STARTED: stopping cancels the collect,
                // restarting collects the current state again, and states other than Success leave
                // the last title in place.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect { state ->
                        if (state is LandingPageUiState.Success) toolbar.title = state.landingPage.navigationBar.title
                    }
                }
            }
        }
    }
}
