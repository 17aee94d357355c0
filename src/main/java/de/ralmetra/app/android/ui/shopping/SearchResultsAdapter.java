/*
 * Shows search results in a RecyclerView backed by a SearchStore, whose reduce calls produce
 * DiffUtil results that applyDiff copies into the adapter's own items list and dispatches. Each
 * Item reports a view type, and onCreateViewHolder maps the three values (0 single result, 1
 * horizontal slider, 2 no products) to a holder. Single-result holders load position info with
 * RxJava and dispose that subscription on rebind and on recycle, and their add-button toggle goes
 * back through the store. The slider holder builds a nested SearchResultsSliderAdapter that
 * reports taps to the owning SearchResultsView.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.ui.shared.view.ListItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.shopping.PromotionStatus;
import de.ralmetra.app.android.databinding.NoProductsFoundViewHolderBinding;
import de.ralmetra.app.android.databinding.SearchResultsSliderBinding;
import de.ralmetra.app.android.databinding.ShoppingListPositionViewHolderBinding;
import de.ralmetra.app.android.models.product.Product;
import de.ralmetra.app.android.models.shopping.ShoppingList;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.shopping.search.Item;
import de.ralmetra.app.android.ui.shopping.search.NoProductsFoundItem;
import de.ralmetra.app.android.ui.shopping.search.SearchResult;
import de.ralmetra.app.android.ui.shopping.search.SearchResultReference;
import de.ralmetra.app.android.ui.shopping.search.SearchResultsSlider;
import de.ralmetra.app.android.ui.shopping.search.SearchStore;
import de.ralmetra.app.core.remoteconfig.RemoteConfigRepository;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.toolbox.android.view.InputUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads only from items; store holds the next state, and items catches up with it in applyDiff so
 * what RecyclerView sees changes together with the diff.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<GenericViewHolder<Item>> {

    public final SearchResultsView view;

    /**
     * Snapshot of store.items as last applied; bind, view type and count lookups all use this
     * list, never the store directly.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    public final LayoutInflater inflater;
    /**
     * May be null, in which case applyDiff runs each diff runnable directly on the calling thread.
     */
    public final RecyclerAnimatorBiConsumer dispatcher;
    public final ImageLoaderWithCoil imageLoader;

    /**
     * Created and owned by this adapter; callers reduce on it and pass the returned diff to
     * applyDiff.
     */
    public final SearchStore store;
    public final RemoteConfigRepository familyAndFriendsRepository;

    /**
     * SearchResultsView implements this interface and forwards each event to its
     * SearchListCallback.
     */
    public interface AdapterCallback {
        void onToggle(SearchResult searchResult, Action onCompleted);

        void onPositionAction(String id, SearchResultSet set, @Nullable ShoppingList.ProductPositionInfo info, Action onCompleted);

        /**
         * Uses the result's text as the id, so this is the same as calling onPositionAction with
         * that result's text, set and info.
         */
        default void onResultAction(final SearchResult searchResult, final Action callback) {
            onPositionAction(searchResult.text, searchResult.set, searchResult.info, callback);
        }
    }

    public interface SearchListCallback {

        void onQueryChange(@NonNull final String query);

        void onResultClick(final SearchResult searchResult, final Action onCompleted);

        void onItemClick(String id, SearchResultSet set, @Nullable ShoppingList.ProductPositionInfo info, Action onCompleted);

        void onTagClick(final String query, final Product.Text.Tag tag);
    }

    /**
     * The family-and-friends repository is read whenever a SearchResultViewHolder is built, so it
     * must be non-null before the first result row is created.
     */
    public SearchResultsAdapter(
            final Context context,
            final SearchResultsView view,
            final RecyclerAnimatorBiConsumer dispatcher,
            final RsmFamilyAndFriendsRepository familyAndFriendsRepository, final ImageLoaderWithCoil imageLoader) {
        this.inflater = LayoutInflater.from(context);
        this.view = view;
        this.store = new SearchStore();
        this.dispatcher = dispatcher;
        this.familyAndFriendsRepository = familyAndFriendsRepository;
        this.imageLoader = imageLoader;
    }

    /**
     * Refills items from the store before the diff runnable is built, so any notifications it
     * triggers read the new list. With a dispatcher the runnable is handed to it; without one it
     * runs at once.
     */
    public final void applyDiff(final DiffUtil.DiffResult diff) {
        items.clear();
        items.addAll(store.items);
        final SearchResultsDiffRunnable runnable = new SearchResultsDiffRunnable(this, diff);
        if (dispatcher != null) {
            dispatcher.accept(runnable, true);
        } else {
            runnable.run();
        }
        // When the store ends up with zero items, a full refresh is sent on top of the diff.
        if (store.items.size() == 0) {
            this.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // View types come from Item.getViewType, so each item must return 0, 1 or 2; any other
        // value throws here.
        switch (viewType) {
            case NoProductsFoundViewHolder.NO_PRODUCTS_FOUND_VIEW_TYPE:
                return new NoProductsFoundViewHolder(NoProductsFoundViewHolderBinding.inflate(inflater, parent, false));
            case SearchResultsSliderViewHolder.SEARCH_RESULTS_SLIDER_VIEW_TYPE:
                return new SearchResultsSliderViewHolder(SearchResultsSliderBinding.inflate(inflater, parent, false));
            case SearchResultViewHolder.SEARCH_RESULT_VIEW_TYPE:
                // Result rows also receive the shared image loader.
                return new SearchResultViewHolder(ShoppingListPositionViewHolderBinding.inflate(inflater, parent), imageLoader);

            default:
                throw new UnsupportedOperationException("ViewType " + viewType + " not implemented");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final GenericViewHolder<Item> holder, final int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(final int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This view holder manages the horizontal list of search suggestions.
     */
    public class SearchResultsSliderViewHolder extends GenericViewHolder<SearchResultsSlider> {

        /**
         * Must match the value slider items return from getViewType.
         */
        static final int SEARCH_RESULTS_SLIDER_VIEW_TYPE = 1;

        public final RecyclerView recyclerView;

        public SearchResultsSliderViewHolder(final SearchResultsSliderBinding binding) {
            super(binding);
            this.recyclerView = binding.recyclerView;
            // Horizontal and not reversed, so the first suggestion sits at the start edge.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Starting a drag on the slider closes the keyboard, as dragging the outer
                    // list does in SearchResultsView.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        InputUtils.hideSoftInput(recyclerView);
                    }
                }
            });
        }

        @Override
        public void bind(final ListItem listItem__) {
            final SearchResultsSlider searchResultsSlider = (SearchResultsSlider) listItem__;
            // A new adapter is built on every bind, so the nested list always shows the current
            // slider's items; taps go to the outer SearchResultsView.
            SearchResultsSliderAdapter adapter = new SearchResultsSliderAdapter(searchResultsSlider.items, inflater, view);
            this.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * View holder for a single search result.
     */
    public class SearchResultViewHolder extends BasicPositionViewHolder<SearchResult> {

        /**
         * Value 0, which single-result items must return from getViewType.
         */
        public static final int SEARCH_RESULT_VIEW_TYPE = 0;

        public SearchResult result;

        public ShoppingList.ProductPositionInfo positionInfo;

        /**
         * Subscription for the current result's loader; disposed on rebind and in onViewRecycled
         * so a late value cannot land on a reused holder.
         */
        public MaybeCallbackObserver<ShoppingList.ProductPositionInfo> observer;

        public SearchResultViewHolder(final ShoppingListPositionViewHolderBinding binding, final ImageLoaderWithCoil imageLoader) {
            // The remote config is read from the outer adapter's repository each time a holder is
            // constructed.
            super(binding, Mode.SEARCH_RESULT, familyAndFriendsRepository.getRemoteConfig(), imageLoader);

            // Each click source gets its own SearchResultClickListener bound to this holder, with
            // a different integer argument per source.
            binding.quickAddIcon.setOnClickListener(new SearchResultClickListener(this, 0));
            binding.rootLayout.setOnClickListener(new SearchResultClickListener(this, 1));
            binding.badgeIcon.setOnClickListener(new SearchResultClickListener(this, 2));
            flagsView.setOnFlagClickListener((kotlin.jvm.functions.Function1) new ShoppingActionHandler(this, 2));
            binding.badgeIcon.setOnClickListener(new SearchResultClickListener(this, 3));
        }

        @Override
        public void bind(final ListItem listItem__) {
            final SearchResult result = (SearchResult) listItem__;
            // Images are enabled only for results without a loader; the flag is set before
            // super.bind runs.
            imageEnabled = result.loader == null;
            super.bind(result);
            this.result = result;

            // Ids depend on the result set, so INPUT, PRODUCT_PROPOSALS and GROUP_PROPOSALS rows
            // each get their own ids, and any other set falls back to the generic view and title
            // ids.
            rootLayout.setId(viewId(result.set));
            titleView.setId(titleId(result.set));

            setDisruptors(result);

            // Drops the previous binding's subscription first, so its value cannot overwrite
            // positionInfo for the new result.
            if (this.observer != null) {
                DisposableHelper.dispose(this.observer);
            }

            // Stays null until the loader emits; results without a loader keep it null.
            positionInfo = null;
            if (result.loader != null) {
                // Only a success value is handled: errors go to an empty consumer and completing
                // without a value does nothing, leaving positionInfo null.
                final MaybeCallbackObserver<ShoppingList.ProductPositionInfo> observer = new MaybeCallbackObserver<>(
                        productPositionInfo -> {
                            positionInfo = productPositionInfo;
                        }, Functions.emptyConsumer(), Functions.EMPTY_ACTION);
                // Loads on the io scheduler and delivers on the main thread, where positionInfo is
                // written.
                result.loader.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(observer);
                this.observer = observer;
            }
            Set<Icon> icons = new HashSet<>();
            // SELECTED when the result is on the shopping list, PLUS otherwise; at most one
            // promotion icon is added below.
            icons.add(result.onShoppingList ? Icon.SELECTED : Icon.PLUS);

            // The status is taken from the supplier once and cached on the result, so later binds
            // of the same result skip the supplier.
            if (this.result.promotionStatus == null) {
                this.result.promotionStatus = (PromotionStatus) this.result.promotionSupplier.get();
            }
            switch (this.result.promotionStatus) {
                case IN_PROMOTION:
                    icons.add(Icon.IN_PROMOTION);
                    break;
                case IN_NEXT_PROMOTION:
                    icons.add(Icon.IN_NEXT_PROMOTION);
                    break;
                // Any other status adds no promotion icon.
                default:
            }

            updateIcons(icons);
        }

        @IdRes
        private int titleId(final SearchResultSet set) {
            switch (set) {
                case INPUT:
                    return R.id.title_input;
                case PRODUCT_PROPOSALS:
                    return R.id.title_product;
                case GROUP_PROPOSALS:
                    return R.id.title_group;
                default:
                    return R.id.title;
            }
        }

        @IdRes
        private int viewId(final SearchResultSet set) {
            switch (set) {
                case INPUT:
                    return R.id.view_input;
                case PRODUCT_PROPOSALS:
                    return R.id.view_product;
                case GROUP_PROPOSALS:
                    return R.id.view_group;
                default:
                    return R.id.view;
            }
        }

        @Override
        public void onViewRecycled() {
            if (this.observer != null) {
                DisposableHelper.dispose(this.observer);
            }
        }

        /**
         * If the plus icon is visible, onList becomes true and the row switches to SELECTED;
         * otherwise it switches back to PLUS. That flag and the result's info go to the store as a
         * TOGGLE_ADD_BUTTONS reference, and the outer adapter applies the resulting diff.
         */
        public static void toggleAddButton(final SearchResultViewHolder holder) {
            final boolean onList = holder.plusIcon.getVisibility() == View.VISIBLE;
            holder.showIcon(onList ? Icon.SELECTED : Icon.PLUS);
            final SearchResultsAdapter adapter = holder.getOuterAdapter();
            adapter.applyDiff(adapter.store.reduce(SearchStore.Action.TOGGLE_ADD_BUTTONS, new SearchResultReference(holder.result.info, onList)));
        }

        /**
         * Lets static helpers such as toggleAddButton reach the enclosing adapter instance.
         */
        public SearchResultsAdapter getOuterAdapter() {
            return SearchResultsAdapter.this;
        }
    }

    /**
     * View holder shown when no products were found; its content comes from the layout.
     */
    public static class NoProductsFoundViewHolder extends GenericViewHolder<NoProductsFoundItem> {

        /**
         * Value 2, returned by no-products items from getViewType.
         */
        static final int NO_PRODUCTS_FOUND_VIEW_TYPE = 2;

        public NoProductsFoundViewHolder(final ViewBinding binding) {
            super(binding);
        }

        @Override
        public void bind(final ListItem listItem__) {
            final NoProductsFoundItem noProductsFoundItem = (NoProductsFoundItem) listItem__;

        }
    }
}
