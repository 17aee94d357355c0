/*
 * Handles clicks on the search view's icons and picks the action by the mode fixed at
 * construction: mode 0 empties the input and brings the keyboard back, and any other mode closes
 * the search.
 */
package de.ralmetra.app.android.ui.view;

import android.view.View;

import de.ralmetra.toolbox.android.view.InputUtils;

public final class SearchClickListener implements View.OnClickListener {

    // 0: clear the query and show the keyboard, otherwise: close the search
    public final int mode;
    public final RalmetraSearchView searchView;

    public SearchClickListener(final RalmetraSearchView searchView, final int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(final View v) {
        switch(mode) {
            case 0: {
                // Makes the text watcher deliver the emptied query at once; posting the keyboard
                // runnable lets it run after this click has been handled.
                searchView.skipDelay = true;
                searchView.queryInput.setText("");
                final View input = searchView.queryInput;
                input.postDelayed(new InputUtils.KeyboardRunnable(input), 0);
                break;
            }

            default: {

                searchView.closeSearch();
                break;
            }
        }
    }
}
