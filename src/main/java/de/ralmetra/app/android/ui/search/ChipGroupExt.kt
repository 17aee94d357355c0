/*
 * Fills a Material ChipGroup with one removable chip per item, optionally led by a clear-all chip,
 * and hides the group when there are no items. Both entry points adapt their data to the generic
 * populateChips. Coupon search settings become filter items dispatched to category or channel
 * callbacks, and product facet items are shown without the categories root item.
 */
package de.ralmetra.app.android.ui.search

import androidx.core.view.isVisible
import com.google.android.material.chip.ChipGroup
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.ui.shared.view.addChip
import de.ralmetra.app.android.ui.shared.view.addRemovableChip

internal fun ChipGroup.setupFilterChips(
    settings: CouponSearchSettings?,
    onFilterRemove: (CouponCategory) -> Unit,
    onChannelRemove: (CouponRedemptionChannel) -> Unit,
    onClearAllClick: (() -> Unit)? = null,
) {
    // Null settings yield an empty list, so the group is emptied and hidden.
    populateChips(
        items = settings?.let {
            val categoryItems = it.categoryFilters.map { category ->
                FilterItem.Category(category)
            }
            val channelItems = it.redemptionChannels.map { channel ->
                FilterItem.RedemptionChannel(channel)
            }
            // Channels come first, then categories. For example, two channels and one category
            // give three chips in that order.
            channelItems + categoryItems
        } ?: emptyList(),
        itemToLabelString = FilterItemLabelMapper(this),
        onItemClick = FilterItemDispatcher(onFilterRemove, onChannelRemove),
        onClearAllClick = onClearAllClick,
    )
}

internal fun ChipGroup.setupVisibleChips(
    items: List<ProductsSearchResult.Facet.Item>,
    onChipClick: (ProductsSearchResult.Facet.Item) -> Unit,
    onClearAllClick: (() -> Unit)? = null,
) {
    populateChips(
        items = items.filterNot { it.isCategoriesRootItem },
        itemToLabelString = { it.name },
        onItemClick = onChipClick,
        onClearAllClick = onClearAllClick,
    )
}

internal fun <T : Any> ChipGroup.populateChips(
    items: List<T>,
    itemToLabelString: (T) -> String,
    onItemClick: (T) -> Unit,
    onClearAllClick: (() -> Unit)?,
) {
    // The group is cleared first, so each call replaces the chips instead of adding to them.
    removeAllViews()
    (onClearAllClick?.takeIf { items.isNotEmpty() })?.let { onClick ->
        val text = context.getString(R.string.filter_clear_all)
        // The clear-all chip appears only when a callback is given and there is at least one item.
        // It is added before the item chips, so it comes first.
        addChip(text, onClick)
    }
    items.forEach { item ->
        addRemovableChip(itemToLabelString(item)) { onItemClick(item) }
    }
    // With no items, the group is hidden even if a clear-all callback was passed.
    isVisible = items.isNotEmpty()
}
