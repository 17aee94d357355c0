/*
 * Forwards a view's vertical scroll offset into a Compose MutableState so composables can react to
 * scrolling.
 */
package de.ralmetra.app.android.ui.login;

import android.view.View;

import androidx.compose.runtime.MutableState;

public final class ScrollStateListener implements View.OnScrollChangeListener {

    public final MutableState scrollState;

    public ScrollStateListener(MutableState scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only scrollY is kept; the horizontal and old offsets are ignored, and the int is boxed
        // into the untyped state.
        scrollState.setValue(scrollY);
    }
}
