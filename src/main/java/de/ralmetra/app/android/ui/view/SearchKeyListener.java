/*
 * Turns the Enter key on the search input into a submit of the trimmed query, or, when the query
 * is empty, into dismissing the keyboard and clearing focus.
 */
package de.ralmetra.app.android.ui.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import de.ralmetra.toolbox.android.view.InputUtils;

public final class SearchKeyListener implements View.OnKeyListener {

    public final RalmetraSearchView searchView;

    public SearchKeyListener(final RalmetraSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
        // Any other key returns false, so the input handles it as usual.
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }

        // Only the key-down half acts, so one press submits once; the key-up half is still
        // consumed by the true returned below.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            final String query = this.searchView.getQuery();
            if (TextUtils.isEmpty(query)) {
                InputUtils.hideSoftInput(view);
                this.searchView.clearFocus();
            } else if (this.searchView.querySubmitListener != null
                && !TextUtils.isEmpty(query)) {
                this.searchView.querySubmitListener.apply(query);
            }
        }
        return true;
    }
}
