/*
 * A vertical RecyclerView that owns a SearchResultsAdapter and serves as its AdapterCallback.
 * Callers feed it grouped results through init and add-state changes through toggleAddButtons;
 * both reduce the adapter's SearchStore and apply the returned diff. Row and slider events come
 * back through onToggle and onPositionAction and are forwarded to the SearchListCallback set by
 * setSearchListCallback. Starting to drag the list hides the soft keyboard.
 */
package de.ralmetra.app.android.ui.shopping;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import de.ralmetra.app.android.models.shopping.ShoppingList;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.shopping.search.SearchResult;
import de.ralmetra.app.android.ui.shopping.search.SearchResultReference;
import de.ralmetra.app.android.ui.shopping.search.SearchStore;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.toolbox.android.view.InputUtils;

import io.reactivex.functions.Action;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lists search proposals using a {@link SearchResultsAdapter}.
 */
@AndroidEntryPoint
public class SearchResultsView extends Hilt_SearchResultsView implements SearchResultsAdapter.AdapterCallback {

    public static final int DEFAULT_MODE = 0;
    public final SearchResultsAdapter adapter;

    /**
     * Both injected fields are passed into the adapter in the constructor, so they must be set by
     * the time the adapter is built there.
     */
    @Inject
    public RsmFamilyAndFriendsRepository familyAndFriendsRepository;

    @Inject
    public ImageLoaderWithCoil imageLoader;

    public SearchResultsAdapter.SearchListCallback searchListCallback;

    public SearchResultsView(final Context context,
                             @Nullable final AttributeSet attrs) {
        super(context, attrs);

        setLayoutManager(new LinearLayoutManager(getContext()));
        // A RecyclerAnimatorBiConsumer on this view becomes the adapter's dispatcher, so applyDiff
        // hands diffs to it instead of running them directly.
        adapter = new SearchResultsAdapter(getContext(), this, new RecyclerAnimatorBiConsumer(this), familyAndFriendsRepository, imageLoader);
        setAdapter(adapter);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Hide the soft input once the user starts scrolling
                    InputUtils.hideSoftInput(SearchResultsView.this);
                }
            }
        });
    }

    /**
     * Replaces the store's groups before reducing INIT, so the diff is computed against the new
     * groups.
     */
    public final void init(final Map<SearchResultSet, List<SearchResult>> groups) {
        if (adapter != null) {
            adapter.store.groups = groups;
            adapter.applyDiff(adapter.store.reduce(SearchStore.Action.INIT, null));
        }
    }

    /**
     * Same store path that a row's toggleAddButton uses, but with a reference supplied by the
     * caller.
     */
    public final void toggleAddButtons(final SearchResultReference reference) {
        adapter.applyDiff(adapter.store.reduce(SearchStore.Action.TOGGLE_ADD_BUTTONS, reference));
    }

    /**
     * Without a SearchListCallback the event is dropped and onCompleted is not run;
     * onPositionAction below behaves the same way.
     */
    @Override
    public void onToggle(final SearchResult searchResult, final Action onCompleted) {
        if (searchListCallback != null) {
            searchListCallback.onResultClick(searchResult, onCompleted);
        }
    }

    @Override
    public void onPositionAction(final String id, final SearchResultSet set, @Nullable final ShoppingList.ProductPositionInfo info, final Action onCompleted) {
        if (searchListCallback != null) {
            searchListCallback.onItemClick(id, set, info, onCompleted);
        }
    }

    public void setSearchListCallback(final SearchResultsAdapter.SearchListCallback searchListCallback) {
        this.searchListCallback = searchListCallback;
    }
}
