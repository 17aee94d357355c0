/*
 * Watches edits in the search input and, through the view's reusable DeferredViewAction runnables,
 * schedules a debounced delivery of the text change and a slower logging of the query. It also
 * shows or hides the buttons in the container according to whether the trimmed query is empty.
 */
package de.ralmetra.app.android.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import de.ralmetra.app.android.R;

class SearchTextWatcher implements TextWatcher {

    private final RalmetraSearchView searchView;

    SearchTextWatcher(final RalmetraSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(
        final CharSequence s,
        final int start,
        final int count,
        final int after) {
    }

    @Override
    public void onTextChanged(
        final CharSequence s,
        final int start,
        final int before,
        final int count) {

        final DeferredViewAction loggingAction = searchView.loggingAction;
        final DeferredViewAction textChangedAction = searchView.textChangedAction;

        // Deliver the text change after a short delay unless it should be delivered immediately.
        if (searchView.skipDelay) {
            // Removing before posting leaves at most one pending run. Typing a, b and c 100 ms
            // apart resets the 250 ms timer each time, so the listener is called once, 250 ms
            // after c, with "abc".
            searchView.removeCallbacks(textChangedAction);
            searchView.post(textChangedAction);
        } else {
            searchView.removeCallbacks(textChangedAction);
            searchView.postDelayed(textChangedAction, 250);
        }

        // Cleared after every edit, so a skipDelay request covers only the next change.
        searchView.skipDelay = false;
        final String query = s != null ? s.toString().trim() : "";
        final boolean empty = TextUtils.isEmpty(query);
        for (int i = 0; i < searchView.buttonContainer.getChildCount(); i++) {
            final View childAt = searchView.buttonContainer.getChildAt(i);
            final boolean query_button = childAt.getId() == R.id.search_query;
            final boolean active = (searchView.childListeners.get(childAt.getId()) != null);
            // A button with a registered listener shows only for an empty query, and the
            // search_query child only for a non-empty one; every other child is gone. With an
            // empty query, a button added through addButton is visible and search_query is hidden.
            final int visibility = (empty && active) || (!empty && query_button) ? View.VISIBLE : View.GONE;
            childAt.setVisibility(visibility);
        }

        // Log the query after a longer delay.
        searchView.removeCallbacks(loggingAction);
        // Same pattern as above: the query is logged 2000 ms after the last edit, and only if it
        // is non-empty at that moment.
        searchView.postDelayed(loggingAction, 2000);
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
