package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.ui.shared.controller.lifecycle.Loading

/** Parameterless callbacks of the product search result tab, selected by [kind]. */
class ProductSearchResultSupplier(
    private val fragment: ProductSearchResultTabFragment,
    private val kind: Int
) : Function0<Any> {

    /**
     * Kind 0 returns Unit after its side effect. Kind 1 returns a new tracking behaviour built
     * from the fragment's current fields on every call.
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
            // Kinds 2 and 3 (nothing constructs them) applied AddressUiResolver kinds 13/14, copies of
            // SearchResultItem.Products with event fields no version has; those kinds were removed and
            // the two branches went with them.
            else -> Unit
        }
    }
}
