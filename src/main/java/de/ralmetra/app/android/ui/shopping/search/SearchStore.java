/*
 * Holds the search screen's current item list and rebuilds it on each reduce call, returning a
 * DiffUtil result for the adapter. INIT builds the list from the result groups and moves the input
 * and group proposals into a slider. TOGGLE_ADD_BUTTONS copies the current list and updates the
 * on-list flag of the matching row. groups must be set before an INIT.
 */
package de.ralmetra.app.android.ui.shopping.search;

import androidx.recyclerview.widget.DiffUtil;

import de.ralmetra.app.android.models.shopping.ShoppingList;
import de.ralmetra.app.android.ui.shopping.SearchResultSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;


import timber.log.Timber;

public class SearchStore {

    public ArrayList items;
    /**
     * INIT removes the INPUT and GROUP_PROPOSALS entries, so a second INIT with unchanged groups
     * builds no slider.
     */
    public Map<SearchResultSet, List<SearchResult>> groups;
    public SearchResultsSlider slider;

    public final DiffUtil.DiffResult reduce(final Action action, final SearchResultReference reference) {
        final ArrayList items = new ArrayList();
        if (Action.TOGGLE_ADD_BUTTONS.equals(action)) {
            final List oldList = this.items;
            if (null != oldList) {
                // Items are copied so the diff compares the old objects with new ones. Changing
                // the flag on the originals would make both lists agree, and no change would be
                // reported.
                for (final Item item : (List<Item>) oldList) {
                    final Item copy = item.copy();
                    if (reference != null && copy instanceof SearchResult) {
                        final SearchResult newSearchResult = (SearchResult) copy;
                        // Only rows whose product info equals the reference's get the new flag.
                        // With a null reference, every copy keeps its flag.
                        if (Objects.equals(newSearchResult.info, reference.getProductPositionInfo())) {
                            newSearchResult.onShoppingList = reference.isOnShoppingList();
                        }
                    }
                    items.add(copy);
                }
            }
        } else {
            final Optional optionalSlider;
            if (Action.INIT == action) {
                final ArrayList proposalItems = new ArrayList();
                Optional.ofNullable(this.groups.remove(SearchResultSet.INPUT))
                        .ifPresent(new SearchListCollector(1, proposalItems));
                Optional.ofNullable(this.groups.remove(SearchResultSet.GROUP_PROPOSALS))
                        .ifPresent(new SearchListCollector(1, proposalItems));
                final SearchResultsSlider slider;
                // When nothing was collected, no slider is built and the stored slider is cleared.
                if (proposalItems.isEmpty()) {
                    slider = null;
                } else {
                    slider = new SearchResultsSlider(proposalItems);
                }
                this.slider = slider;
                optionalSlider = Optional.ofNullable(slider);
            } else {
                optionalSlider = Optional.ofNullable(this.slider);
            }
            optionalSlider.ifPresent(new SearchListCollector(0, items));

            // Only PRODUCT_PROPOSALS groups add rows. Null or empty groups are skipped, and any
            // other key is logged and skipped.
            for (final SearchResultSet key : this.groups.keySet()) {
                final List<SearchResult> values = this.groups.get(key);
                if (null == values || values.isEmpty()) {
                    continue;
                }
                if (key == SearchResultSet.PRODUCT_PROPOSALS) {
                    if (Action.INIT == action) {
                        final List productItems = new ArrayList();
                        for (final SearchResult searchResult : values) {
                            final ShoppingList.ProductPositionInfo info = searchResult.info;
                            // Rows without product info are dropped from the product rows.
                            if (null == info) {
                                continue;
                            }
                            productItems.add(new SearchResult(searchResult.text,
                                    searchResult.set,
                                    info,
                                    searchResult.onShoppingList,
                                    searchResult.couponState,
                                    searchResult.promotionSupplier,
                                    searchResult.loader));
                        }
                        items.addAll(productItems);
                        continue;
                    }
                    Timber.d("Something went wrong. No handling for %s inside of PRODUCT PROPOSALS block",
                            action.toString());
                    continue;
                }
                Timber.d("Something went wrong. No handling for %s in the context of %s",
                        action.toString(), key.toString());
            }
        }

        // Show a placeholder when the list holds no search result at all
        boolean hasSearchResult = false;
        for (final Object item : items) {
            if (item instanceof SearchResult) {
                hasSearchResult = true;
                break;
            }
        }
        // For example, an INIT whose groups hold only proposals yields a list containing just the
        // slider, so the placeholder is appended after it.
        if (!hasSearchResult) {
            final NoProductsFoundItem noProductsFoundItem = NoProductsFoundItem.INSTANCE;
            // On TOGGLE_ADD_BUTTONS the copied list may already hold the placeholder, and this
            // check keeps it from appearing twice.
            if (!items.contains(noProductsFoundItem)) {
                items.add(noProductsFoundItem);
            }
        }

        // The stored list is diffed against the new one before it is replaced. detectMoves is
        // true, so reordered rows are reported as moves.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(
                new SearchDiffCallback(this.items, items),
                true
        );
        this.items = items;
        return result;
    }

    public enum Action {
        INIT,
        TOGGLE_ADD_BUTTONS
    }

}
