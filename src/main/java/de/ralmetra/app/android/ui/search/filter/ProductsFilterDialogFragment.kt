/*
 * Hosts the product filter flow as a dialog with its own nested navigation graph, driven by the
 * activity-scoped ProductsFilterViewModel. Model state feeds the loading indicator, and each
 * successful search model is sent back through ProductsFilterChangeMediator. Each event stream
 * goes to a small handler for navigation, title changes, tracking or post-submit errors. Back
 * presses pop the nested back stack and dismiss the dialog once nothing is left to pop. On
 * dismiss, the facet items selected in the last successful model are tracked.
 */
package de.ralmetra.app.android.ui.search.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentProductsFilterDialogBinding
import de.ralmetra.app.android.models.search.collectSelectedItems
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.view.SafeSpaceRespect
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildSearchEvent
import javax.inject.Inject

@AndroidEntryPoint
class ProductsFilterDialogFragment :
    Hilt_ProductsFilterDialogFragment(),
    UiStateObserver<ProductsSearchResultModel, ProductsFilterViewModel.Error> {

    @Inject
    lateinit var tracking: Tracking

    private val args: ProductsFilterDialogFragmentArgs by navArgs()
    /**
     * Scoped to the host activity, so the filter state outlives this dialog and is shared with
     * other fragments of that activity.
     */
    internal val viewModel by activityViewModels<ProductsFilterViewModel>()
    /**
     * Reading this also builds the back callback, so it needs the child nav host to exist and must
     * not run before onViewCreated.
     */
    private val navController: NavController by lazy {
        navHostDialogOnBackPressedCallback.navHostFragment.navController
    }
    /**
     * Built lazily on first use in onViewCreated: the layout's nav host is found by its id (the nav
     * host makes itself the primary navigation fragment only in a later transaction).
     */
    val navHostDialogOnBackPressedCallback by lazy {
        NavHostDialogOnBackPressedCallback(childFragmentManager.findFragmentById(de.ralmetra.app.android.R.id.products_filter_nav_host) as NavHostFragment)
    }

    val mBinding: FragmentProductsFilterDialogBinding by viewBinding(FragmentProductsFilterDialogBinding::bind) {}

    override fun createViewBinding(): ViewBinding = mBinding

    /**
     * The error value is not inspected; every failure shows the same snackbar above the wallet
     * button.
     */
    override fun onError(error: ProductsFilterViewModel.Error?) {
        setLoading(false)
        ErrorHandler.showSnackbar(mBinding.root, anchorView = AnchorView.WalletFab)
    }

    /**
     * Turns the indicator on whatever the flag says; only onSuccess and onError turn it off again.
     */
    override fun onLoadingChanged(loading: Boolean) {
        setLoading(true)
    }

    override fun onSuccess(data: ProductsSearchResultModel) {
        setLoading(false)
        ProductsFilterChangeMediator.sendResult(this, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback starts disabled; the destination listener below enables it.
        onBackPressedCallback = navHostDialogOnBackPressedCallback

        // NavController also calls a new listener at once for the current destination, so back
        // handling is enabled as soon as a graph is shown.
        navController.addOnDestinationChangedListener { _, _, _ -> navHostDialogOnBackPressedCallback.isEnabled = true }
        navController.addOnDestinationChangedListener(TitleNavigationListener(this))

        with(viewModel) {
            modelLiveData.observeState(viewLifecycleOwner, this@ProductsFilterDialogFragment)

            // Consumes each triggered reaction once (finish or navigate up).
            navigationEventsView.observe(viewLifecycleOwner) {
                NavigationReactionEventHandler(this@ProductsFilterDialogFragment)(it)
            }

            changeTitleEvents.observe(viewLifecycleOwner) {
                TitleChangeEventHandler(this@ProductsFilterDialogFragment)(it)
            }

            // The event is consumed before the empty check, so an empty filter map is also cleared
            // without being tracked.
            filterEventsView.observe(viewLifecycleOwner) { filters ->
                viewModel.consumeFiltersEvents()
                val searchContext = args.trackingSearchContext
                if (filters.isEmpty()) return@observe
                tracking.track(
                    buildSearchEvent("search_productFilterUsed", searchContext) { filters }
                )
            }

            searchFailedEventsView.observe(viewLifecycleOwner) {
                PostSubmitErrorHandler(this@ProductsFilterDialogFragment)(it)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Example: facet color with red and blue selected and size with M gives the pairs (color,
        // red), (color, blue) and (size, M), grouped into {color=[red, blue], size=[M]}. If the
        // state is not Success, the map is empty and nothing is tracked.
        val filters = ((viewModel.modelLiveData.value as? UiState.Success<*, *>)?.data as ProductsSearchResultModel?)
            ?.facets
            ?.flatMap { facet -> collectSelectedItems(facet.items).map { facet.name to it.name } }
            ?.groupBy(Pair<String, String>::first) { it.second }
            ?: emptyMap()

        val tracking = this.tracking
        val searchContext = args.trackingSearchContext
        if (filters.isEmpty()) return

        tracking.track(
            buildSearchEvent("search_productFilterUsed", searchContext) { filters }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the file-level safeSpaceRespect when this fragment is destroyed.
        safeSpaceRespect = null
    }

    internal fun setLoading(loading: Boolean) = mBinding.run {
        loadingView.loadingView.setLoading(loading)
    }

    /**
     * Carries the model in a bundle under the key "model"; fromBundle returns null when that key
     * holds nothing.
     */
    object ProductsFilterChangeMediator :
        FragmentResultMediator<ProductsSearchResultModel?>("ProductsFilterChangeMediator") {
        override fun toBundle(value: ProductsSearchResultModel?): Bundle =
            bundleOf("model" to value)

        override fun fromBundle(bundle: Bundle): ProductsSearchResultModel? =
            bundle.getParcelable("model")
    }

    /**
     * Inner class, so it can call the enclosing dialog's dismiss().
     */
    inner class NavHostDialogOnBackPressedCallback(
        val navHostFragment: NavHostFragment,
    ) :
        OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // popBackStack returns false when the nested graph has nothing left to pop; only then
            // is the whole dialog dismissed.
            if (!navHostFragment.navController.popBackStack()) {
                dismiss()
            }
        }
    }
}

/**
 * Top-level mutable state shared by the whole package; set to null in onDestroy above.
 */
var safeSpaceRespect: SafeSpaceRespect? = null
