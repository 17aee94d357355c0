package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.ui.profile.address.AddressUiResolver
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Loading
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData

/** Parameterless callbacks of the product search result tab, selected by [kind]. */
class ProductSearchResultSupplier(
    private val fragment: ProductSearchResultTabFragment,
    private val kind: Int
) : Function0<Any> {

    /**
     * Kinds 0, 2 and 3 return Unit after their side effect. Kind 1 returns a new tracking
     * behaviour built from the fragment's current fields on every call.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val viewModel = fragment.searchResultViewModel
                // Every kind that uses the view model does nothing when it is null.
                if (viewModel != null) {
                    viewModel.updateResult(Loading.UPDATE, null)
                }
                Unit
            }
            1 -> {
                ProductSearchTrackingBehaviour(
                    fragment.searchContext,
                    fragment.tracking,
                    fragment.userProfileRepository
                )
            }
            2 -> {
                val viewModel = fragment.searchResultViewModel
                if (viewModel != null) {
                    // Kinds 2 and 3 differ only in the resolver passed to updateSuccessData.
                    viewModel.uiState.updateSuccessData(null) { AddressUiResolver(13)(it) as SearchResultItem }
                }
                Unit
            }
            else -> {
                val viewModel = fragment.searchResultViewModel
                if (viewModel != null) {
                    viewModel.uiState.updateSuccessData(null) { AddressUiResolver(14)(it) as SearchResultItem }
                }
                Unit
            }
        }
    }
}
