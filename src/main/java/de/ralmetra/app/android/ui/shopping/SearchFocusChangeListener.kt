/*
 * Reacts to focus changes on the shopping list's search field. Outside edit mode it shows the
 * search results when a query is typed and the search fallback when the field is empty, passing
 * false both times. When the field gains focus, it also disposes the presenter's active observer.
 */
package de.ralmetra.app.android.ui.shopping

import android.view.View
import de.ralmetra.app.android.databinding.FragmentShoppingListBinding
import de.ralmetra.app.android.ui.shared.disposeQuietly

class SearchFocusChangeListener(
    val fragment: ShoppingListFragment,
    val binding: FragmentShoppingListBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The loading state is cleared on every focus change, both when focus is gained and when
        // it is lost.
        fragment.setLoading(false)
        if (!fragment.isEditMode()) {
            if (binding.searchView.query.length > 0) {
                fragment.showContent(
                    ShoppingListFragment.Content.SEARCH_RESULTS, false
                )
            } else {
                fragment.showContent(
                    ShoppingListFragment.Content.SEARCH_FALLBACK, false
                )
            }
        }
        val presenter = fragment.mPresenter
        if (hasFocus) {
            presenter.activeObserver.disposeQuietly()
        }
    }
}
