package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.view.MotionEvent;
import android.view.View;

import de.ralmetra.app.android.ui.account.RegistrationActivity;

/**
 * Returns true and so consumes every touch on the view (the CartFragment kind, 0, is gone: nothing
 * creates it, and CartFragment sets its own touch listener).
 */
public final class CartTouchListener implements View.OnTouchListener {
    public final int action;

    public CartTouchListener(int i) {
        this.action = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            default:
                int i = RegistrationActivity.DEFAULT_VALUE;
                return true;
        }
    }
}
