package de.ralmetra.app.android.ui.shared;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * On scroll listener that recognizes when the user is about to hit the bottom
 * of the activity and loads additional data then. Requires the recycler view
 * to be using a linear layout manager to work properly.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Loads more once the last visible position is within five of the end. For example, with 20
     * items a load starts at position 15.
     */
    private final int itemThreshold = 5;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    /**
     * Starts true, so the first scroll only records the initial item count instead of requesting
     * page 2.
     */
    private boolean loading = true;
    private int previousTotal = 0;

    public abstract void onLoadMore(int currentPage);

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Restarts page numbering, so the next load requests page 2 again.
     */
    public void reset() {
        previousTotal = 0;
        currentPage = 1;
        loading = true;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        final int totalItems = layoutManager.getItemCount();
        // While loading, waits until the item count grows past the recorded total. An unchanged
        // count keeps it waiting.
        if (loading) {
            if (totalItems > previousTotal) {
                loading = false;
                previousTotal = totalItems;
            }
        } else {
            final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            if (lastVisibleItem >= totalItems - itemThreshold) {
                currentPage++;
                onLoadMore(currentPage);
                loading = true;
            }
        }
    }
}
