/*
 * Attaches a scroll listener to the list shown at one position inside the view pager's first page
 * and, when the flag is false, sets the tab container's visibility from that list's scroll
 * position. The view pager, tab container and listener cache all come from the callback it was
 * built with. Listeners are created once per position and reused on later runs through the
 * callback's pageMap.
 */
package de.ralmetra.app.android.ui.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.ui.shared.view.RecyclerViewExtKt;

import java.util.LinkedHashMap;

/**
 * This action is used inside the {@link SearchResultOnPageChangeCallback} on the tab container.
 */
public final class TabUpdateAction implements Runnable {
    public final SearchResultOnPageChangeCallback callback;
    /**
     * Adapter position inside the first page's list, and the key into pageMap.
     */
    public final int position;
    /**
     * When false, run also sets the tab container's visibility; when true, it only wires the
     * listener.
     */
    public final boolean updateVisibility;

    public TabUpdateAction(SearchResultOnPageChangeCallback callback, int position, boolean updateVisibility) {
        this.callback = callback;
        this.position = position;
        this.updateVisibility = updateVisibility;
    }

    @Override
    public final void run() {
        SearchResultOnPageChangeCallback callback = this.callback;
        ViewGroup viewPager = callback.viewPager;
        View tabContainer = callback.tabContainer;
        // get the first page of the view pager
        View firstPage = viewPager.getChildAt(0);
        if (firstPage == null) {
            // An empty view pager throws here rather than passing on a null first page.
            throw new IndexOutOfBoundsException("Index: 0, Size: " + viewPager.getChildCount());
        }
        // retrieve the inner list from the first page
        RecyclerView firstList;
        if (firstPage instanceof RecyclerView) {
            firstList = (RecyclerView) firstPage;
        } else {
            // A first child that is not a RecyclerView leaves firstList null, and run then does
            // nothing further.
            firstList = null;
        }
        int position = this.position;
        // get the view holder from the given position and retrieve the recycler view
        RecyclerView.ViewHolder viewHolder;
        View itemView;
        RecyclerView recycler;
        if (firstList != null && (viewHolder = firstList.findViewHolderForAdapterPosition(position)) != null
                && (itemView = viewHolder.itemView) != null) {
            // The inner list is found by the tag RECYCLER_VIEW_TAG on the item view; if no view
            // carries the tag, recycler stays null and nothing is attached.
            recycler = (RecyclerView) itemView.findViewWithTag("RECYCLER_VIEW_TAG");
        } else {
            recycler = null;
        }
        // attach a scroll listener to the recycler view
        if (recycler != null) {
            LinkedHashMap pageMap = callback.pageMap;
            Integer key = position;
            Object listener = pageMap.get(key);
            // One listener per position is cached, so repeated runs for the same position reuse
            // the same listener object.
            if (listener == null) {
                listener = new SearchHelper$createToggleViewScrollListener$1(tabContainer);
                pageMap.put(key, listener);
            }
            // Removing before adding keeps that listener registered only once, however often this
            // action runs for the same list.
            recycler.removeOnScrollListener((RecyclerView.OnScrollListener) listener);
            recycler.addOnScrollListener((RecyclerView.OnScrollListener) listener);
            if (!updateVisibility) {
                // A first visible position of 0 or below hides the container, and any later
                // position shows it; for example, 0 gives GONE and 3 gives VISIBLE.
                tabContainer.setVisibility(RecyclerViewExtKt.firstVisiblePosition(recycler) <= 0
                        ? View.GONE : View.VISIBLE);
            }
        }
    }
}
