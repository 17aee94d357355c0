/*
 * Builds the entries of the search list from results grouped by result set and returns DiffUtil's
 * result between the previous and the new entries. loadResults must come first: it stores the map
 * and runs INIT, which moves INPUT and GROUP_PROPOSALS results out of the map into one slider and
 * shows up to five product proposals plus a show-more button. SHOW_MORE_PRODUCTS keeps the slider
 * and the products already shown and appends the next ones. TOGGLE_ADD_BUTTONS copies the current
 * entries and updates the selection of the matching result.
 */
package de.ralmetra.app.android.shopping.search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.shopping.SearchResultSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class SearchStore {

    /**
     * Null until the first update; each update replaces the whole list.
     */
    private List<Item> items;
    private SearchResultsSlider slider;
    /**
     * The very map handed to loadResults; INIT removes entries from it, so the caller's map
     * changes too.
     */
    private Map<SearchResultSet, List<SearchResult>> resultsBySet;
    private Context context;

    public SearchStore(Context context) {
        this.context = context;
    }

    public List<Item> getItems() {
        return items;
    }

    public DiffUtil.DiffResult loadResults(Map<SearchResultSet, List<SearchResult>> results) {
        resultsBySet = results;
        return update(Action.INIT, null);
    }

    public DiffUtil.DiffResult update(@NonNull Action action, SearchResult toToggle) {
        List<Item> newItems = new ArrayList<>();

        // Every entry is copied so the diff compares old objects with new ones. The result equal
        // to toToggle takes its selected flag, and items must already exist from loadResults.
        if (Action.TOGGLE_ADD_BUTTONS.equals(action)) {
            newItems = new ArrayList<>();

            for (Item i : items) {
                Item copy = i.copy();
                if (toToggle != null && copy instanceof SearchResult && Objects.equals((SearchResult) copy, toToggle)) {
                    ((SearchResult)copy).setSelected(toToggle.isSelected());
                }
                newItems.add(copy);
            }

        }

        else {

            if (action != Action.INIT) {
                // Later actions reuse the slider built at INIT, since its sets were removed from
                // the map.
                Optional.ofNullable(slider).ifPresent(newItems::add);
            }

            else {
                List<SearchResult> group = new ArrayList<>();

                // Removing the sets keeps the loop below from seeing them; missing sets are
                // skipped.
                Optional.ofNullable(resultsBySet.remove(SearchResultSet.INPUT)).ifPresent(group::addAll);
                Optional.ofNullable(resultsBySet.remove(SearchResultSet.GROUP_PROPOSALS)).ifPresent(group::addAll);
                slider = group.isEmpty() ? null : new SearchResultsSlider(group);

                Optional.ofNullable(slider).ifPresent(newItems::add);
            }

            // Iteration order is the map's own. Non-empty sets other than PRODUCT_PROPOSALS only
            // produce a log line.
            for (SearchResultSet set : resultsBySet.keySet()) {

                List<SearchResult> results = resultsBySet.get(set);

                if (results != null && !results.isEmpty()) {

                    if (set == SearchResultSet.PRODUCT_PROPOSALS) {

                        switch (action) {

                        case INIT:
                            List<Item> proposalsFirstPage = new ArrayList<>();
                            // With 12 results, only the first five are checked and those without
                            // product details are skipped; 12 > 5 adds the footer.
                            int maxItems = Math.min(results.size(), 5);
                            for (int i = 0; i < maxItems; i++) {
                                SearchResult result = results.get(i);
                                if(result.getProductInfos() != null){
                                    proposalsFirstPage.add(result.copy());
                                }
                            }

                            if(results.size() > 5){
                                proposalsFirstPage.add(FooterButton.forResultSet(context, SearchResultSet.PRODUCT_PROPOSALS));
                            }

                            newItems.addAll(proposalsFirstPage);
                            break;

                        case SHOW_MORE_PRODUCTS:
                            // Collects the product proposals already shown in the previous
                            // entries.
                            List<Item> newProductList = items;
                            List<SearchResult> existingProducts = new ArrayList<>();
                            for (Item i : newProductList) {
                                if (i instanceof SearchResult) {
                                    SearchResult result = (SearchResult) i;
                                    if (result.getResultSet() == set) {
                                        existingProducts.add(result);
                                    }
                                }
                            }

                            List<Item> proposalsWithMore = new ArrayList<>(existingProducts);
                            // Proposals that INIT skipped for lacking details are added to the
                            // count so the next page starts after them. With 12 results shown five
                            // at a time: start 5, quantity 7, so results 5 to 8 plus a footer; the
                            // next call has start 9 and quantity 3, so results 9 to 11 without a
                            // footer. These are the original objects, not copies.
                            int start = existingProducts.size();
                            for (int i = 0; i < Math.min(results.size(), 5); i++) {
                                if (results.get(i).getProductInfos() == null) {
                                    start++;
                                }
                            }
                            int quantity = results.size() - start;

                            if(quantity <= 5){
                                proposalsWithMore.addAll(results.subList(start, start + quantity));
                            }else{
                                proposalsWithMore.addAll(results.subList(start, start + 4));
                                proposalsWithMore.add(FooterButton.forResultSet(context, SearchResultSet.PRODUCT_PROPOSALS));
                            }
                            newItems.addAll(proposalsWithMore);
                            break;

                        default:
                            // Other actions are only logged here, adding no proposals.
                            Timber.d("Something went wrong. No handling for %s inside of PRODUCT PROPOSALS block", action.toString());
                        }
                    }

                    else {
                        Timber.d("Something went wrong. No handling for %s in the context of %s", action.toString(), set.toString());
                    }
                }
            }
        }

        boolean containsProducts = false;
        for(Item i : newItems){
            if(i instanceof SearchResult){
                containsProducts = true;
                break;
            }
        }

        // Only SearchResult entries count, so a list holding just the slider or a footer still
        // gets the no-products entry.
        if(!containsProducts){
            newItems.add(new NoProductsFoundItem());
        }

        // The diff is taken against the previous list before it is replaced; on the first call
        // that list is null and treated as empty.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SearchDiffCallback(items, newItems));
        items = newItems;
        return result;
    }

    public enum Action {

        INIT,
        SHOW_MORE_PRODUCTS,
        TOGGLE_ADD_BUTTONS

    }
}
