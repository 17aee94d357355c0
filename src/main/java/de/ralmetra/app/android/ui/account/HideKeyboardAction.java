/*
 * Reconfigures the registration activity's toolbar and then hides the soft keyboard from whichever
 * view holds focus, as an RxJava Action.
 */
package de.ralmetra.app.android.ui.account;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.reactivex.functions.Action;

public final class HideKeyboardAction implements Action {
    public final RegistrationActivity activity;

    @Override
    public final void run() {
        final RegistrationActivity activity = this.activity;
        activity.configureToolbar();
        View currentFocus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public HideKeyboardAction(final RegistrationActivity activity) {
        this.activity = activity;
    }
}
