/*
 * Shows the shopping screen as one scrolling list made of a maintenance row, a headline and
 * category rows, all driven by the view model's category state. A successful load clears the
 * maintenance row, sets the headline and submits the categories. A maintenance error shows only
 * the maintenance row, and any other error shows a general error. A category tap, or a category id
 * delivered through the view model, goes through onCategoryClicked, which tracks the selection and
 * then opens either a sub-tree or a product search.
 */
package de.ralmetra.app.android.ui.shopping

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentOcShoppingBinding
import de.ralmetra.app.android.databinding.ViewHolderShoppingCategoryBinding
import de.ralmetra.app.android.models.shopping.ShoppingCategory
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.search.SearchOption
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.TextViewRecyclerViewAdapter
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.SimpleAdapter
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.DataDiffCallback
import de.ralmetra.toolbox.android.view.SingleTypeAdapter
import de.ralmetra.toolbox.android.view.clearItems
import de.ralmetra.toolbox.android.view.submitSingleUnit
import de.ralmetra.app.android.ui.shared.ShoppingMaintenanceView
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.tracking.trackCategoryViewed
import de.ralmetra.tracking.trackShoppingItemSelected
import javax.inject.Inject

@AndroidEntryPoint
class OCShoppingFragment : Hilt_OCShoppingFragment(), MainNavigationController.MainFragment {

    /**
     * Scoped to this fragment; both LiveData streams observed in onViewCreated come from it.
     */
    private val viewModel by viewModels<ShoppingViewModel>()

    /**
     * The setup lambda reads three adapter fields that are declared further down, so it must only
     * run after construction; the first read of mBinding happens in onViewCreated.
     */
    private val mBinding by viewBinding(FragmentOcShoppingBinding::bind) { binding ->
        // Maintenance view, headline and categories share one list
        binding.recyclerView.adapter =
            ConcatAdapter(mMaintenanceViewAdapter, mCategoriesHeadlineAdapter, mCategoriesAdapter)
    }

    @Inject
    lateinit var tracking: Tracking

    /**
     * Rows are diffed by category name, so two categories that share a name count as the same
     * item.
     */
    private val mCategoriesAdapter = SimpleAdapter<ViewHolderShoppingCategoryBinding, ShoppingCategory>(
        ViewHolderShoppingCategoryBinding::inflate,
        DataDiffCallback { it.name },
        // AdapterCallback's other kind binds name and image; a tap runs onCategoryClicked
        // (ShoppingPayloadClickListener kind 4).
        { binding, category -> AdapterCallback(this, 1).invoke(binding, category) }
    )

    /**
     * Scrolls smoothly back to position 0 of the combined list.
     */
    override fun onReselect() {
        mBinding.recyclerView.smoothScrollToPosition(0)
    }

    // Built here, not injected: the fragment's members injector sets only imageLoader and tracking.
    private val mCategoriesHeadlineAdapter = TextViewRecyclerViewAdapter(null)

    /**
     * The maintenance row: empty until the view model reports shopping maintenance; its buttons
     * navigate through ShoppingActionHandler kind 4.
     */
    private val mMaintenanceViewAdapter = SingleTypeAdapter.create(
        { context ->
            ShoppingMaintenanceView(context).apply {
                navigationListener = { destination -> ShoppingActionHandler(this, 4).invoke(destination) }
            }
        },
        false
    )

    @Inject
    lateinit var imageLoader: ImageLoaderWithCoil

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading mBinding here creates the binding, which attaches the ConcatAdapter before any
        // state arrives; the local variable itself is never used.
        val binding = mBinding

        // Loading changes nothing, so the last list shown stays visible; an error also leaves the
        // category list as it was.
        viewModel.shoppingCategories.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> Unit
                is UiState.Success -> {
                    refreshHeadline()
                    mCategoriesAdapter.submitList(state.data)
                }
                is UiState.Error -> {
                    // Only the maintenance reason shows the maintenance row; any other error
                    // removes it and, if the fragment is still attached, shows a general error.
                    if (state.reason == ShoppingViewModel.Error.ShoppingMaintenanceActive) {
                        mMaintenanceViewAdapter.submitSingleUnit()
                    } else {
                        mMaintenanceViewAdapter.clearItems()
                        context?.let { ErrorHandler.showGeneralError(it) }
                    }
                }
            }
        }

        // A category id handed to the screen (saved state "categoryId") opens that category once
        // the list holds it.
        viewModel.categories.observe(viewLifecycleOwner) { event ->
            event.consume({}) { categoryId ->
                mCategoriesAdapter.currentList.firstOrNull { it.id == categoryId }
                    ?.let { onCategoryClicked(it, it.name) }
            }
        }
    }

    /**
     * Runs on every Success, so a maintenance row left over from an earlier error disappears once
     * categories load.
     */
    private fun refreshHeadline() {
        mMaintenanceViewAdapter.clearItems()
        mCategoriesHeadlineAdapter.text = getString(R.string.offers_category_name)
    }

    /**
     * trackingPath goes only into the sub-tree direction; the selection tracking uses the resource
     * string instead.
     */
    internal fun onCategoryClicked(category: ShoppingCategory, trackingPath: String) {
        val categoryName = category.name
        val categoryId = category.id
        // Falls back to an empty string when the fragment is detached.
        val categoryTrackingPath = context?.getString(R.string.shopping_category_tracking) ?: ""
        trackShoppingItemSelected(
            tracking,
            categoryName,
            0,
            "",
            categoryTrackingPath
        )
        // Children take precedence over query, so a category with both opens its sub-tree, and one
        // with neither shows an error and stays put. Example: with no children, a query set and id
        // 7, it tracks a category view with id "7" and opens the search.
        val direction = when {
            category.children.isNotEmpty() -> {
                // A null id becomes "unknown" in the deep link.
                val transationId = categoryId ?: "unknown"
                val deepLink = "https://shop.example/category/$transationId"
                OCShoppingFragmentDirections.toCategorySubTree(category, deepLink, trackingPath)
            }
            category.query != null -> {
                trackCategoryViewed(tracking, categoryName, categoryName, "0", categoryId.toString())
                OCShoppingFragmentDirections.toProductSearchResult(
                    SearchOption.Category(category),
                    SearchContext.SHOPPING
                )
            }
            else -> {
                context?.let { ErrorHandler.showGeneralError(it) }
                null
            }
        }
        // Null means the error has already been shown, so nothing navigates.
        if (direction != null) NavHostFragment.findNavController(this).navigateSafely(direction)
    }
}
