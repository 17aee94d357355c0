package de.ralmetra.app.android.shopping;

import android.view.View;

/**
 * A tap on the search fallback (shown while the search field is focused with no results) ends the
 * search, as a back press during a search does (ShoppingFragment.onBackPressed). (GUESS:
 * the fallback shows no content of its own.)
 */
final class FallbackClickListener implements View.OnClickListener {
    private final ShoppingFragment fragment;

    FallbackClickListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchView.clearSearch();
    }
}
