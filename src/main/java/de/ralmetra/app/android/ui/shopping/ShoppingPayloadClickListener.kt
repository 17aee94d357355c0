/*
 * Dispatches shopping screen clicks by caseId. Case 0 expands or collapses a headline section.
 * Case 1 opens the shopping history. Case 2 tracks a tapped product and filters by its EAN. Case 3
 * walks the category tree or opens category search results. Case 4 forwards a category click to
 * the shopping fragment. Any other case closes search in edit mode, or navigates up otherwise.
 */
package de.ralmetra.app.android.ui.shopping

import android.content.Intent
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentShoppingListBinding
import de.ralmetra.app.android.models.shopping.ShoppingCategory
import de.ralmetra.app.android.ui.search.SearchOption
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.buildProductEvent
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.tracking.trackCategoryViewed
import de.ralmetra.tracking.trackShoppingItemSelected

/**
 * Each caseId picks what target and payload must be cast to; a mismatched pair fails with a
 * ClassCastException on click.
 */
class ShoppingPayloadClickListener(
    val caseId: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val holder = target as ShoppingAdapter.HeadlineViewHolder
                val headline = payload as ShoppingListItem.ShoppingListHeadline
                val adapter = holder.adapter
                // The modifier mode is chosen from the state before the toggle: 1 when currently
                // expanded, 0 when collapsed.
                if (holder.expanded) {
                    adapter.modifyItems(ShoppingListModifier(adapter, holder.headline, 1))
                } else {
                    adapter.modifyItems(ShoppingListModifier(adapter, holder.headline, 0))
                }
                // The chevron is also picked from the pre-toggle state: up when it was expanded,
                // down when it was collapsed.
                holder.iconView.setImageDrawable(
                    adapter.context.getDrawable(
                        if (holder.expanded) R.drawable.ic_chevron_up
                        else R.drawable.ic_chevron_down
                    )
                )
                // The flag is flipped only after the modifier and icon are set, and the new value
                // is what gets persisted.
                holder.expanded = !holder.expanded
                val expanded = holder.expanded
                // The expanded state is stored per headline type only when the adapter has a list
                // control.
                if (adapter.listControl != null) {
                    adapter.itemController.setExpanded(headline.type, expanded)
                }
                return
            }

            1 -> {
                val holder: GenericViewHolder<*> = target as ShoppingAdapter.HistoryButtonViewHolder
                val tracking = payload as Tracking
                // The event is tracked before the history activity starts, using the row view's
                // context.
                tracking.track(buildEvent("shoppingList_shoppingHistoryShown", null))
                val context = holder.itemView.context
                context.startActivity(
                    Intent(
                        context,
                        ShoppingHistoryActivity::class.java
                    )
                )
                return
            }

            2 -> {
                val holder = target as ShoppingAdapter.PositionViewHolder
                val tracking = payload as Tracking
                val adapter = holder.adapter
                val items = adapter.items
                val listener = adapter.listControl
                val item = items[holder.bindingAdapterPosition]
                // Only position display items carry product info; any other row leaves
                // displayPosition null, so the click does nothing.
                val displayPosition = if (item is ShoppingListItem.ShoppingPositionItemDisplay) {
                    item.productPositionInfo
                } else {
                    null
                }
                
                val ean = displayPosition?.ean
                // Tracking and the filter change need all three: product info, a non-null EAN and
                // a list control. The EAN is then passed as the filter.
                if (displayPosition != null && ean != null && listener != null) {
                    tracking.track(
                        buildProductEvent(
                            "shoppingList_productOpened",
                            ProductTrackable.of(
                                displayPosition.ean,
                                displayPosition.title,
                                displayPosition.brand
                            )
                        )
                    )
                    listener.onFilterChanged(ean)
                }
                return
            }

            3 -> {
                val fragment = target as OCShoppingCategorySubTreeFragment
                val category = payload as ShoppingCategory
                val tracker = fragment.tracking
                val categoryName = category.name
                val categoryId = category.id
                
                val elementLevel = fragment.navArgs.level
                val path = fragment.navArgs.trackingCategoryPath
                // Selection is tracked before any navigation; when the fragment has no context,
                // the tracking name is an empty string.
                trackShoppingItemSelected(tracker, categoryName, elementLevel, path, fragment.context?.getString(R.string.tracking_name) ?: "")
                
                // A category with children opens another subtree level. A leaf with a query opens
                // product search. Anything else shows a general error, and no navigation follows.
                val action: NavDirections? = if (category.children.isNotEmpty()) {
                    // The next level gets level plus one and the name appended to the path: level
                    // 2 with path "A,B" and name "C" gives level 3 and "A,B,C". A null id puts
                    // "unknown" into the link.
                    OCShoppingCategorySubTreeFragmentDirections.ToCategorySubTree(
                        category,
                        "https://app.example/category/${categoryId ?: "unknown"}",
                        elementLevel.plus(1),
                        "$path,$categoryName"
                    ).apply {

                        // The child header uses the current category's image, or this fragment's
                        // fallback image when that is null.
                        setFallbackHeaderImage(fragment.navArgs.category.image ?: fragment.navArgs.fallbackHeaderImage)
                    
                    }
                } else if (category.query != null) {
                    // Build the tracking path from the comma separated category breadcrumb
                    val pathString = "$path,$categoryName"
                    // Splitting trims entries and drops empty ones, so a leading comma from an
                    // empty path adds no entry.
                    val categoriesTextArray = pathString
                        .split(",")
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                        
                    // A leading "Alle anzeigen" entry is dropped. For example, [Alle anzeigen,
                    // Obst, Äpfel] becomes [Obst, Äpfel], which tracks name "Obst", path
                    // "Obst|Äpfel" and level 1.
                    val filter = categoriesTextArray.run { if (firstOrNull() == "Alle anzeigen") drop(1) else this }
                    // An empty list gives no tracking data, but the search navigation below still
                    // happens.
                    val data = filter.takeIf { it.isNotEmpty() }?.let {
                        ShoppingCategoryTrackingPath(
                            it.first(),
                            it.joinToString("|"),
                            it.size - 1
                        )
                    }
                    
                    data?.apply {
                        trackCategoryViewed(
                            fragment.tracking,
                            this.name,
                            this.path,
                            this.level.toString(),
                            categoryId.toString()
                        )
                    }
                    
                    OCShoppingCategorySubTreeFragmentDirections.ToProductSearchResult(
                        SearchOption.Category(category),
                        SearchContext.SHOPPING
                    )
                } else {
                    // With no children and no query, only the error is shown; the null action
                    // skips navigation.
                    fragment.context?.let { ErrorHandler.showGeneralError(it) }
                    null
                }
                action?.also {
                    NavHostFragment.findNavController(fragment).navigateSafely(it)
                }
                return
            }

            4 -> {
                val fragment = target as OCShoppingFragment
                val category = payload as ShoppingCategory
                fragment.onCategoryClicked(category, category.name)
                return
            }

            else -> {
                val fragment = target as ShoppingListFragment
                val binding = payload as FragmentShoppingListBinding
                // In edit mode the click closes the search view; otherwise it leaves the screen.
                if (fragment.isEditMode()) {
                    binding.searchView.closeSearch()
                } else {
                    fragment.findNavController().navigateUp()
                }
                return
            }
        }
    }
}
