/*
 * Applies a DiffUtil result computed earlier to the search results adapter when run, so the diff
 * and its notifications can happen at different times.
 */
package de.ralmetra.app.android.ui.shopping;

import androidx.recyclerview.widget.DiffUtil;

public final class SearchResultsDiffRunnable implements Runnable {
    public final SearchResultsAdapter adapter;
    public final DiffUtil.DiffResult diffResult;

    public SearchResultsDiffRunnable(
            final SearchResultsAdapter adapter,
            final DiffUtil.DiffResult diffResult) {
        super();

        this.adapter = adapter;
        this.diffResult = diffResult;
    }

    @Override
    public final void run() {
        // Sends the insert, remove, move and change notifications for the diff to the adapter.
        this.diffResult.dispatchUpdatesTo(adapter);
    }
}
