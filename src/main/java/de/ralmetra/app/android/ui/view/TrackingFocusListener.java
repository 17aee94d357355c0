/*
 * A focus listener that the search view's setOnFocusChangeListener builds when a tracking behavior
 * is set, so that one focus change reaches both the caller's listener and that behavior.
 */
package de.ralmetra.app.android.ui.view;

import android.view.View;

public final class TrackingFocusListener implements View.OnFocusChangeListener {
    public final RalmetraSearchView searchView;
    public final View.OnFocusChangeListener wrappedListener;

    public TrackingFocusListener(
        final RalmetraSearchView searchView,
        final View.OnFocusChangeListener wrappedListener
    ) {
        this.searchView = searchView;
        this.wrappedListener = wrappedListener;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // the wrapped listener is notified first, then the tracking behavior
        wrappedListener.onFocusChange(view, hasFocus);
        // trackingBehavior is read on each call, not at construction, so it must still be non-null
        // whenever focus changes.
        searchView.trackingBehavior.onFocusChanged(hasFocus);
    }
}
