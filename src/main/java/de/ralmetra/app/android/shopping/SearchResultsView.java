/*
 * Shows search results in a vertical list with dividers and passes the adapter's user actions
 * outward. The constructor injects Picasso, then builds a SearchResultsAdapter that reports back
 * to this view. Add and remove actions go to the SearchListCallback given through
 * setSearchListCallback, and are dropped while none is set. When the adapter reports loaded items,
 * the list smooth-scrolls so the next item sits at the top.
 */
package de.ralmetra.app.android.shopping;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.shopping.search.SearchResult;
import de.ralmetra.app.android.util.InputUtils;

import io.reactivex.functions.Action;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class SearchResultsView extends RecyclerView implements SearchResultsAdapter.AdapterCallback {

    /**
     * Set by the injection call in the constructor and handed to the adapter, so it has to be
     * filled before the adapter is built.
     */
    @Inject
    Picasso picasso;

    private SearchResultsAdapter adapter;

    private SearchResultsAdapter.SearchListCallback searchListCallback;

    public SearchResultsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Has to run before the adapter is created below, otherwise the adapter would receive a
        // null Picasso.
        Injector.getAppComponent().injectSearchResultsView(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        setLayoutManager(layoutManager);

        // This view is the adapter's AdapterCallback, so every row action comes back through the
        // overrides below.
        adapter = new SearchResultsAdapter(getContext(), this, picasso,
            (update, withoutAnimations) -> {
                // Updates flagged true run without item animations, as the current version's
                // RecyclerAnimatorBiConsumer does.
                setItemAnimator(withoutAnimations ? null : new DefaultItemAnimator());
                // The animator is replaced before the update runs, so the change the update
                // triggers already uses the new setting.
                update.run();
            });

        final DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);

        addItemDecoration(divider);

        setAdapter(adapter);

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Dragging is the user touching the list, so the keyboard closes then but not
                // during the smooth scroll started by onItemsLoaded.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputUtils.hideKeyboard(SearchResultsView.this);
                }
            }
        });
    }

    public void showSearchResults(Map<SearchResultSet, List<SearchResult>> result) {
        if (adapter != null) {
            // The map from result set to its results is handed to the adapter unchanged.
            adapter.showProposals(result);
        }
    }

    public void setSearchListCallback(final SearchResultsAdapter.SearchListCallback callback) {
        this.searchListCallback = callback;
    }

    void selectResult(final SearchResult selectedProposal) {
        // Lets code in this package mark a result as toggled without going through the adapter
        // directly.
        adapter.updateToggledResult(selectedProposal);
    }

    @Override
    public void onRemoveResult(@NonNull SearchResult result, Action callback) {
        // Without a callback the removal is ignored and the Action is never run.
        if (searchListCallback != null) {
            searchListCallback.onResultRemoved(result, callback);
        }
    }

    @Override
    public void onAddResult(@NonNull SearchResult result, Action callback) {
        // A slider proposal is added like a row's add button: by its name, set and product infos.
        if (searchListCallback != null) {
            searchListCallback.addPositionFromSearch(result.getName(), result.getResultSet(), result.getProductInfos(), callback);
        }
    }

    @Override
    public void onAddPosition(@NonNull String given, @NonNull SearchResultSet searchResultSet, HasProductInfos infos, Action callback) {
        // A row's add button reports the typed text, its result set and optional product infos,
        // which are forwarded as they are.
        if (searchListCallback != null) {
            searchListCallback.addPositionFromSearch(given, searchResultSet, infos, callback);
        }
    }

    @Override
    public void onItemsLoaded(final int nextPosition) {
        final RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            // SNAP_TO_START makes the scroll end with the target item at the top edge instead of
            // wherever it first becomes visible.
            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(nextPosition);

        final RecyclerView.LayoutManager layoutManager = getLayoutManager();

        // No scroll happens if no layout manager is attached.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    @Override
    public void onEanClicked(@NotNull final String ean) {
        // The tapped EAN is forwarded as a product code.
        searchListCallback.onProductCodeClicked(ean);
    }
}
