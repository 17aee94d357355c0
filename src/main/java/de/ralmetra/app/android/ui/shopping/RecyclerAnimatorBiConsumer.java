/*
 * Runs a list update on the search results view after choosing its item animator: none when the
 * results are suggestions, so changes show at once, and a fresh DefaultItemAnimator otherwise.
 */
package de.ralmetra.app.android.ui.shopping;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BiConsumer;

public final class RecyclerAnimatorBiConsumer implements BiConsumer {
    public final SearchResultsView view;

    public RecyclerAnimatorBiConsumer(final SearchResultsView view) {
        super();
        this.view = view;
    }

    @Override
    public final void accept(Object t1, Object t2) {
        Runnable r = (Runnable) t1;

        Boolean isSuggestion = (Boolean) t2;

        int mode = SearchResultsView.DEFAULT_MODE;
        RecyclerView recyclerView = this.view;

        // A null runnable returns before the animator is changed.
        if (r == null) {
            return;
        }

        // isSuggestion is unboxed here, so a null second argument throws.
        recyclerView.setItemAnimator(isSuggestion ? null : new DefaultItemAnimator());
        r.run();
    }
}
