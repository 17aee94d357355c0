/*
 * Reacts to focus changes of the search input: it swaps the hint, marks the search open on a focus
 * gain and forwards the event to the listener stored in the search view. Losing focus never closes
 * the search here.
 */
package de.ralmetra.app.android.ui.view;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final RalmetraSearchView searchView;

    public SearchFocusListener(final RalmetraSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // Switch the hint once the focus change has been applied.
        searchView.post(() -> {
            // The focused hint is used only while the input has focus and that hint is set;
            // otherwise the normal hint is used, and when both are zero the current hint stays.
            final int hint = hasFocus && searchView.hintTextFocussedRes != 0
                ? searchView.hintTextFocussedRes
                : searchView.hintTextRes;
            if (hint != 0) {
                searchView.queryInput.setHint(hint);
            }
        });
        if (hasFocus) {
            searchView.searchOpen = true;
            searchView.updateIcons();
        }
        if (searchView.focusChangeListener != null) {
            searchView.focusChangeListener.onFocusChange(view, hasFocus);
        }
    }
}
