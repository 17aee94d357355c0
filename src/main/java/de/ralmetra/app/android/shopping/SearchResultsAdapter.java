/*
 * Shows search results in a RecyclerView from a SearchStore. The store holds the result state and
 * computes DiffUtil diffs for each change. Data enters through showProposals, updateToggledResult,
 * the footer's show-more click and a row's toggleSelection. Each of these asks the store for a
 * diff and passes it to applyResult, which copies the store's items into the adapter's list and
 * dispatches the diff. Four holder types render the item types. The row and slider holders report
 * add, remove and tap actions through AdapterCallback. They pass completion actions that update
 * the selection display once the callback runs them.
 */
package de.ralmetra.app.android.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.core.java.BiConsumer;
import de.ralmetra.app.android.shopping.search.FooterButton;
import de.ralmetra.app.android.shopping.search.Item;
import de.ralmetra.app.android.shopping.search.NoProductsFoundItem;
import de.ralmetra.app.android.shopping.search.SearchResult;
import de.ralmetra.app.android.shopping.search.SearchResultsSlider;
import de.ralmetra.app.android.shopping.search.SearchStore;
import de.ralmetra.app.android.util.InputUtils;
import de.ralmetra.app.android.util.StringUtils;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class SearchResultsAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Local copy of searchStore.getItems(), replaced wholesale on each applyResult.
     * getItemViewType, onBindViewHolder and getItemCount all index into this list.
     */
    private List<Item> items;
    private AdapterCallback callback;
    private final Picasso picasso;
    private SearchStore searchStore;

    /**
     * Optional. It receives the diff-dispatch runnable together with the animate flag and decides
     * when to run it. When it is null, the dispatch runs at once on the caller's thread.
     */
    private BiConsumer<Runnable, Boolean> itemsRunner;

    SearchResultsAdapter(@NonNull final Context context,
                         @NonNull final AdapterCallback callback,
                         @NonNull final Picasso picasso,
                         final BiConsumer<Runnable, Boolean> itemsRunner) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.callback = callback;
        this.picasso = picasso;
        this.searchStore = new SearchStore(context);
        this.itemsRunner = itemsRunner;
    }

    /**
     * Every store change reaches the RecyclerView through this method. The animate flag goes only
     * to itemsRunner. A true scroll flag reports position to callback.onItemsLoaded after the
     * update.
     */
    private void applyResult(DiffUtil.DiffResult result, boolean animate, boolean scroll, final int position) {
        // The list is swapped before the diff is dispatched so that the new data is in place when
        // the dispatched notifications are applied.
        items.clear();
        items.addAll(searchStore.getItems());
        // use provided runner or run on caller thread
        final Runnable r = () -> result.dispatchUpdatesTo(this);
        if (itemsRunner!= null) {
            itemsRunner.accept(r, animate);
        }
        else {
            r.run();
        }
        // An empty store also triggers a full refresh on top of the diff.
        if (searchStore.getItems().size() == 0) {
            notifyDataSetChanged();
        }
        // Only the footer's show-more click passes scroll as true, together with the footer's own
        // adapter position.
        if(scroll) {
            callback.onItemsLoaded(position);
        }
    }

    /*
     * update one item
     */
    void updateToggledResult(final SearchResult item) {
        applyResult(searchStore.update(SearchStore.Action.TOGGLE_ADD_BUTTONS, item), true, false, 0);
    }

    /**
     * set a whole list of items
     * @param collection mapping from result set to result item list
     */
    void showProposals(Map<SearchResultSet, List<SearchResult>> collection) {
        applyResult(searchStore.loadResults(collection), true, false, 0);
    }

    /**
     * The item's type code picks the holder in onCreateViewHolder, so each Item type code must
     * match one of the branches there.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ((GenericViewHolder) holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GenericViewHolder holder;
        // Mapping from type code to holder: 0 builds a row holder from the parent directly, 3 the
        // footer, 1 the slider, 2 the no-products view. Any other code throws.
        if(viewType == 0){
            holder = new SearchResultViewHolder(parent, context);
        }
        else if(viewType == 3) {
            holder = new FooterButtonViewHolder(inflater.inflate(R.layout.footer_button, parent, false));
        }
        else if(viewType == 1) {
            holder = new SearchResultsSliderViewHolder(inflater.inflate(R.layout.search_results_slider, parent, false));
        }
        else if(viewType == 2) {
            holder = new NoProductsFoundViewHolder(inflater.inflate(R.layout.no_products_found_view_holder, parent, false));
        }
        else {
            throw new UnsupportedOperationException("ViewType " + viewType +  " not implemented");
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static entry point used by the row holder's toggleSelection. It applies a store diff with
     * animation and no scroll.
     */
    static void applyDiffResult(SearchResultsAdapter adapter, DiffUtil.DiffResult result) {
        adapter.applyResult(result, true, false, 0);
    }

    /**
     * One search result row. It binds ids, coupons and icons from a SearchResult, and loads
     * product infos asynchronously. Its add and remove clicks go to the callback with
     * toggleSelection as the completion action.
     */
    class SearchResultViewHolder extends BasicPositionViewHolder<SearchResult> {

        @BindView(R.id.shopping_list_position_container)
        View container;

        @BindView(R.id.image_container)
        View imageContainer;

        private SearchResult searchResult;

        /**
         * Set when the async load emits. Until then it is null, and addPosition falls back to
         * searchResult.getProductInfos().
         */
        private HasProductInfos productInfos;

        /**
         * The current icon gives the new state. If the plus icon is visible, the result is now
         * selected: the icon switches to SELECTED and the copy is marked selected true. Otherwise
         * the icon switches back to PLUS and the copy is marked false. The store then diffs the
         * change and the adapter applies it.
         */
        public static void toggleSelection(SearchResultViewHolder holder) {
            boolean isSelected = holder.plus.getVisibility() == View.VISIBLE;
            holder.setIcon(isSelected ? Icon.SELECTED : Icon.PLUS);

            // The store receives a copy carrying the new flag, not the instance this holder is
            // bound to.
            final SearchResult updated = holder.searchResult.copy();
            updated.setSelected(isSelected);
            final SearchResultsAdapter adapter = holder.outerAdapter();
            DiffUtil.DiffResult r = adapter.searchStore.update(SearchStore.Action.TOGGLE_ADD_BUTTONS, updated);
            applyDiffResult(adapter, r);
        }

        /**
         * The pending product-info load for the bound result. It is disposed on rebind to a
         * different result and on detach.
         */
        private Disposable disposable;

        SearchResultViewHolder(@NonNull final ViewGroup parent,
                               @NonNull final Context context) {
            super(parent, context, SearchResultsAdapter.this.picasso, Mode.SEARCH_RESULT);
        }

        @OnClick
        void addPosition() {
            // The result's name is passed as the EAN argument. The row's selection toggles only
            // when the callback runs the supplied action.
            if (callback != null) {
                callback.onAddPosition(
                        searchResult.getName(),
                        searchResult.getResultSet(),
                        productInfos == null ? searchResult.getProductInfos() : productInfos,
                        () -> toggleSelection(this)
                );
            }
        }

        @Override
        void onDetached() {
            if (disposable != null) {
                disposable.dispose();
            }
        }

        @OnClick
        void onPositionClicked() {
            // A tap on the row is ignored when the EAN is null or empty.
            if (StringUtils.isNotNullOrEmpty(getEan())) {
                callback.onEanClicked(getEan());
            }
        }

        @OnClick
        void removePosition() {
            if (callback != null) {
                    callback.onRemoveResult(searchResult, () -> toggleSelection(this));

            }
        }

        @Override
        protected void onBind(final SearchResult result) {
            // Ids, coupons and the product-info load are redone only when the bound result
            // changes. The icon set below is rebuilt on every bind.
            if (!Objects.equals(searchResult, result)) {
                super.onBind(result);
                this.searchResult = result;

                // The result set's ordinal picks the view ids. For example, 0 gives the input ids,
                // 1 the group-proposal ids and 2 the product-proposal ids, and any other value the
                // plain position ids.
                int ordinal = searchResult.getResultSet().ordinal();
                container.setId(ordinal != 0
                        ? ordinal != 1
                        ? ordinal != 2 ? R.id.shopping_list_position_container
                        : R.id.shopping_list_search_result_container_product_proposal
                        : R.id.shopping_list_search_result_container_group_proposal
                        : R.id.shopping_list_search_result_container_input);
                title.setId(ordinal != 0
                        ? ordinal != 1
                        ? ordinal != 2 ? R.id.shopping_list_position_title
                        : R.id.shopping_list_search_result_container_product_proposal_title
                        : R.id.shopping_list_search_result_container_group_proposal_title
                        : R.id.shopping_list_search_result_container_input_title);

                bindCoupons(result);

                // Disposing the previous load stops a late answer for the old result from
                // overwriting the new row.
                if (disposable != null) {
                    disposable.dispose();
                }

                this.productInfos = null;
                Maybe<? extends HasProductInfos> maybe = searchResult.getProductInfosMaybe();
                if (maybe != null) {
                    // The load runs on the io scheduler and is delivered on the main thread.
                    // Errors and completion are ignored, so a failed load leaves productInfos
                    // null.
                    disposable = maybe
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(r -> {
                                productInfos = r;
                                bindProductInfos(r);
                            }, Functions.emptyConsumer(), Functions.EMPTY_ACTION);
                }
            }

            // The set holds exactly one of SELECTED or PLUS, plus at most one promotion icon. For
            // example, an unselected result with promotion ordinal 1 yields PLUS and IN_PROMOTION,
            // and ordinal 0 adds no promotion icon.
            final HashSet<Icon> args = new HashSet<>();
            args.add(result.isSelected() ? Icon.SELECTED : Icon.PLUS);
            switch (searchResult.getPromotionStatus().ordinal()) {
                case 2:
                    args.add(Icon.IN_NEXT_PROMOTION);
                    break;
                case 1:
                    args.add(Icon.IN_PROMOTION);
                    break;
            }
            setIcons(args);
        }

        private SearchResultsAdapter outerAdapter() {
            return SearchResultsAdapter.this;
        }
    }

    /**
     * A horizontal list of results nested inside a single row of the outer list.
     */
    class SearchResultsSliderViewHolder extends GenericViewHolder {

        @BindView(R.id.slider)
        RecyclerView recyclerView;

        private SearchResultsSliderAdapter sliderAdapter;

        SearchResultsSliderViewHolder(View itemView) {
            super(itemView);

            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            // The slider has no adapter until the first onBind.
            recyclerView.setAdapter(null);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Hides the keyboard as soon as the user starts dragging the slider.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        InputUtils.hideKeyboard(recyclerView);
                    }
                }
            });
        }

        @Override
        protected void onBind(Object item) {
            SearchResultsSlider model = (SearchResultsSlider) item;

            // A new adapter is built on every bind from the model's result list. Toggles in the
            // slider therefore change that list's entries.
            sliderAdapter = new SearchResultsSliderAdapter(
                    model.getResults(),
                    inflater,
                    callback);
            recyclerView.setAdapter(sliderAdapter);
        }


        /**
         * clicks input item of extra slider, method only checks input item,
         * does NOT change state of searchStore
         * @return true if an input item click is recognized, else false
         */
        boolean clickInputItem() {
            // Only child views currently attached to the slider are scanned. An input item
            // scrolled out of view is not found, and the method returns false. The first attached
            // INPUT item with a valid position is clicked.
            for(int i = 0; i < recyclerView.getChildCount(); i++) {
                RecyclerView.ViewHolder r = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                if(r instanceof SearchResultsSliderAdapter.SearchResultsSliderItemViewHolder
                        && r.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    SearchResultsSliderAdapter.SearchResultsSliderItemViewHolder h = (SearchResultsSliderAdapter.SearchResultsSliderItemViewHolder) r;
                    SearchResultSet set = sliderAdapter.getResultSet(r.getAdapterPosition());
                    if(set == SearchResultSet.INPUT) {
                        h.onClick();
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * The show-more footer row. Its click loads more products and asks the callback to scroll.
     */
    class FooterButtonViewHolder extends GenericViewHolder {

        FooterButtonViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Object item) {
            FooterButton model = (FooterButton) item;
            onBound();
        }

        protected void onBound() {
        }

        @OnClick
        void onShowMoreClick() {
            // No animation, and the footer's position goes to onItemsLoaded, for example 12 if the
            // footer sat at index 12 before the update.
            applyResult(searchStore.update(SearchStore.Action.SHOW_MORE_PRODUCTS, null), false, true, getAdapterPosition());
        }
    }

    /**
     * Shown when the search found no products. It displays nothing from its item.
     */
    static class NoProductsFoundViewHolder extends GenericViewHolder {

        NoProductsFoundViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Object item) {
            NoProductsFoundItem model = (NoProductsFoundItem) item;
            onBound();
        }

        protected void onBound() {
        }
    }

    interface SearchListCallback {

        void addPositionFromSearch(@NonNull String ean,
                                   @NonNull SearchResultSet list,
                                   final HasProductInfos productInfos,
                                   final Action onAdded);

        void onProductCodeClicked(@NotNull String ean);

        void onResultRemoved(@NonNull SearchResult searchResult,
                             final Action onRemoved);
    }

    /**
     * The holders pass completion actions to the add and remove methods: toggleSelection for rows
     * and toggleResult for slider items. The selection display therefore changes only when the
     * implementation runs them.
     */
    interface AdapterCallback {
        void onRemoveResult(@NonNull SearchResult searchResult,
                            final Action onRemoved);

        void onAddResult(@NonNull SearchResult searchResult,
                         final Action onAdded);

        void onAddPosition(@NonNull String ean,
                           @NonNull SearchResultSet source,
                           final HasProductInfos productInfos,
                           final Action onAdded);

        /**
         * Called after show-more, with the adapter position the footer had.
         */
        void onItemsLoaded(int position);

        void onEanClicked(@NotNull String ean);
    }

}
