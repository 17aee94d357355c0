package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.view.KeyEvent;
import android.widget.TextView;

import de.ralmetra.app.android.ui.account.event.EditorActionNextEvent;
import de.ralmetra.app.android.ui.shared.EventsKt;

/**
 * Dispatches editor actions by index. The cart form, price and list item kinds (0, 1, 2) are
 * gone: nothing creates them, and those screens set their editor actions themselves.
 */
public final class CartEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;

    public CartEditorActionListener(int i) {
        this.action = i;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.action) {
            // Any other value posts an EditorActionNextEvent and returns false, so the editor's
            // own default action still runs.
            default:
                EventsKt.post(new EditorActionNextEvent(i, keyEvent));
                return false;
        }
    }
}
