/*
 * Reacts to the keyboard action on a password field by calling the activity's login, but only once
 * the field holds at least one character.
 */
package de.ralmetra.app.android.ui.login;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivityOld activity;
    public final TextInputEditText editText;

    public PasswordEditorActionListener(TextInputEditText editText, LoginActivityOld activity) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 66 is the enter key, 5 and 6 are the "next" and "done" IME actions.
        boolean enterPressed = keyEvent != null && keyEvent.getKeyCode() == 66;
        if (actionId != 5 && actionId != 6 && !enterPressed) {
            return false;
        }
        // Only the key press of enter triggers login; the matching release is consumed so login
        // runs once per press.
        if (enterPressed && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        CharSequence text = this.editText.getText();
        // Returning true below even for an empty field marks the action handled without logging
        // in.
        if (text != null && text.length() != 0) {
            this.activity.login();
        }
        return true;
    }
}
