package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import android.view.MotionEvent;
import android.view.View;

import de.ralmetra.app.android.ui.account.RegistrationActivity;

/**
 * Action 0 defers to CartFragment.consumeTouch. Any other value returns true and so consumes every
 * touch on the view.
 */
public final class CartTouchListener implements View.OnTouchListener {
    public final int action;

    public CartTouchListener(int i) {
        this.action = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            case 0:
                return CartFragment.consumeTouch(view, motionEvent);
            default:
                int i = RegistrationActivity.DEFAULT_VALUE;
                return true;
        }
    }
}
