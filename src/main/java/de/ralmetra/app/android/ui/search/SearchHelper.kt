/*
 * Provides shared helpers for search-style product lists. They show snackbars for add-to-cart and
 * shopping-list results, count the items placed before the products in a ConcatAdapter, size grid
 * spans and hide or show a view while the list scrolls. Each event handler comes in two overloads:
 * one takes a Fragment and passes on its view, and the other does the real work. A handler acts
 * only on Triggered events. It shows a snackbar if there is data and always calls onComplete
 * afterwards. The created snackbar, or null when no view is attached, goes back to the caller
 * through setSnackbar so the caller can keep it.
 */
package de.ralmetra.app.android.ui.search

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.product.ProductsAdapter
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.firstVisiblePosition
import de.ralmetra.app.android.ui.shared.view.showViewSnackbar
import de.ralmetra.app.feature.product.AddToCartResult
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult
import de.ralmetra.designsystem.core.atom.highEmphasisInfoStyle
import de.ralmetra.designsystem.core.atom.styleFor
import de.ralmetra.designsystem.core.atom.successStyle
import kotlin.math.abs

object SearchHelper {

    /** Sums up the item counts of all adapters placed before the [ProductsAdapter]. */
    fun ConcatAdapter.countItemsBeforeProducts(): Int {
        // Example: with adapters [header with 1 item, banner with 2, products with 10], the result
        // is 3. If no ProductsAdapter is present, the result is the sum of all the items.
        return adapters.takeWhile { it !is ProductsAdapter }
            .sumOf { it.itemCount }
    }

    fun handleAddToCartEvent(
        event: StateEvent.DataEvent<AddToCartResult>,
        view: View?,
        anchorView: AnchorView?,
        onComplete: () -> Unit,
        setSnackbar: (Snackbar?) -> Unit,
    ) {
        // Other event states are ignored entirely. When data is null, no snackbar is shown but
        // onComplete still runs.
        if (event is StateEvent.DataEvent.Triggered) {
            event.data?.let { showAddToCartSnackbar(it, view, anchorView, setSnackbar) }
            onComplete()
        }
    }

    fun handleAddToCartEvent(
        event: StateEvent.DataEvent<AddToCartResult>,
        fragment: Fragment,
        anchorView: AnchorView?,
        onComplete: () -> Unit,
        setSnackbar: (Snackbar?) -> Unit,
    ) {
        // When the fragment has no view, showAddToCartSnackbar gets null, so success results
        // report null to setSnackbar.
        handleAddToCartEvent(event, fragment.view, anchorView, onComplete, setSnackbar)
    }

    fun showAddToCartSnackbar(
        model: AddToCartResult,
        view: View?,
        anchorView: AnchorView?,
        setSnackbar: (Snackbar?) -> Unit,
    ) {
        // Success cases fall back to the wallet FAB when no anchor is given. A failure passes the
        // anchor through as it is.
        when (model) {
            is AddToCartResult.Success.WithMessage -> {
                setSnackbar(
                    view?.showViewSnackbar(styleFor(model.serverMessage.priority), anchorView ?: AnchorView.WalletFab) {
                        model.serverMessage.text
                    }
                )
            }

            is AddToCartResult.Success.WithValue -> {
                setSnackbar(
                    view?.showViewSnackbar(successStyle, anchorView ?: AnchorView.WalletFab) {
                        getString(
                            R.string.product_details_snackbar_product_added_to_shopping_cart,
                            model.amountAdded
                        )
                    }
                )
            }

            is AddToCartResult.Success.WithoutInformation -> {
                setSnackbar(
                    view?.showViewSnackbar(successStyle, anchorView ?: AnchorView.WalletFab) {
                        getString(R.string.product_details_snackbar_product_added_to_shopping_cart_anonymous)
                    }
                )
            }

            is AddToCartResult.Failure -> {
                // With a null view, setSnackbar is not called at all, unlike the success branches,
                // which pass null.
                if (view != null) {
                    setSnackbar(ErrorHandler.showSnackbar(view, anchorView))
                }
            }
        }
    }

    fun handleToggleOnShoppingListEvent(
        event: StateEvent.DataEvent<ToggleOnShoppingListResult>,
        view: View?,
        anchorView: AnchorView,
        onComplete: () -> Unit,
        setSnackbar: (Snackbar?) -> Unit,
    ) {
        // Same flow as the add-to-cart handler, but the anchor here is required and has no
        // default.
        if (event is StateEvent.DataEvent.Triggered) {
            event.data?.let { showToggleOnShoppingListSnackbar(it, view, anchorView, setSnackbar) }
            onComplete()
        }
    }

    fun handleToggleOnShoppingListEvent(
        event: StateEvent.DataEvent<ToggleOnShoppingListResult>,
        fragment: Fragment,
        anchorView: AnchorView,
        onComplete: () -> Unit,
        setSnackbar: (Snackbar?) -> Unit,
    ) {
        handleToggleOnShoppingListEvent(event, fragment.view, anchorView, onComplete, setSnackbar)
    }

    fun showToggleOnShoppingListSnackbar(
        model: ToggleOnShoppingListResult,
        view: View?,
        anchorView: AnchorView,
        setSnackbar: (Snackbar?) -> Unit,
    ) {
        when (model) {
            // An add shows the success style, and a removal shows the high-emphasis info style.
            ToggleOnShoppingListResult.ADDED -> {
                setSnackbar(
                    view?.showViewSnackbar(successStyle, anchorView) {
                        getString(
                            R.string.product_details_snackbar_product_added_to_shopping_list
                        )
                    }
                )
            }

            ToggleOnShoppingListResult.REMOVED -> {
                setSnackbar(
                    view?.showViewSnackbar(highEmphasisInfoStyle, anchorView) {
                        getString(
                            R.string.product_details_snackbar_product_removed_from_shopping_list
                        )
                    }
                )
            }
        }
    }

    /** Items before [start] and from [start] + [count] on span both columns. */
    fun createSpanSizeLookup(start: Int, count: Int): GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {

            // Example: start = 2 and count = 4 give positions 0 and 1 a span of 2, positions 2 to
            // 5 a span of 1 and positions 6 onward a span of 2.
            override fun getSpanSize(position: Int): Int {
                val preceding = position < start
                val following = position >= start + count
                return if (preceding || following) {
                    2
                } else {
                    1
                }
            }
        }

    /** Hides [view] at the top of the list, shows it when scrolling up and hides it when scrolling down. */
    fun createToggleViewScrollListener(view: View): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstPosition = recyclerView.firstVisiblePosition()
                when {
                    // Being at the first item always hides the view, whatever the scroll
                    // direction, and this check comes before the jitter check.
                    firstPosition == 0 ->
                        view.visibility = View.GONE
                    // Moves of less than 5 px leave the visibility unchanged, so small jitter does
                    // not toggle the view. Example: dy = -3 keeps the current state, while dy = -8
                    // makes the view visible.
                    abs(dy) < 5 ->
                        return
                    dy < 0 ->
                        view.visibility = View.VISIBLE
                    else ->
                        view.visibility = View.GONE
                }
            }
        }
}
