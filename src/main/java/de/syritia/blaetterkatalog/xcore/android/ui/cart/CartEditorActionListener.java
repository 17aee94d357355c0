package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.view.KeyEvent;
import android.widget.TextView;

import de.ralmetra.app.android.ui.account.RegistrationPasswordView;
import de.ralmetra.app.android.ui.account.event.EditorActionNextEvent;
import de.ralmetra.app.android.ui.shared.EventsKt;

/**
 * Dispatches editor actions by index. 0, 1 and 2 go to the cart form, price and list item
 * handlers.
 */
public final class CartEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;

    public CartEditorActionListener(int i) {
        this.action = i;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.action) {
            case 0:
                return CartFormUi.handleEditorAction(textView, i, keyEvent);
            case 1:
                return CartListItemPriceUi.onEditorAction(textView, i, keyEvent);
            case 2:
                return CartListItemUi.handleEditorAction(textView, i, keyEvent);
            // Any other value posts an EditorActionNextEvent and returns false, so the editor's
            // own default action still runs.
            default:
                int unset = RegistrationPasswordView.UNSET;
                EventsKt.post2(new EditorActionNextEvent(i, keyEvent));
                return false;
        }
    }
}
