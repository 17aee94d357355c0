/*
 * Reacts to the keyboard action on the email field by showing the mail check dialog, but only when
 * the view model reports a valid email.
 */
package de.ralmetra.app.android.ui.login;

import android.view.KeyEvent;
import android.widget.TextView;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivityOld activity;

    public LoginEditorActionListener(LoginActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 66 is the enter key, 5 and 6 are the "next" and "done" IME actions.
        boolean enterPressed = keyEvent != null && keyEvent.getKeyCode() == 66;
        if (actionId != 5 && actionId != 6 && !enterPressed) {
            return false;
        }
        // For the enter key only the press counts; the release is consumed so the dialog is not
        // shown a second time.
        if (enterPressed && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (this.activity.getViewModel().isEmailValid()) {
            this.activity.showCheckMailDialog();
        }
        return true;
    }
}
