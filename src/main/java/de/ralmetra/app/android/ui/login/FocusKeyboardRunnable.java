/*
 * Prepares a text field for typing and then posts an InputUtils.KeyboardRunnable to the field's
 * message queue; id 0 requests focus first, while any other id moves the cursor to the end of the
 * current text.
 */
package de.ralmetra.app.android.ui.login;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.toolbox.android.view.InputUtils;

public final class FocusKeyboardRunnable implements Runnable {
    // Selects which of the merged runnable bodies runs.
    public final int id;
    public final TextInputEditText editText;

    public FocusKeyboardRunnable(TextInputEditText editText, int id) {
        this.id = id;
        this.editText = editText;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                this.editText.requestFocus();
                this.editText.postDelayed(new InputUtils.KeyboardRunnable(this.editText), 0);
                return;
            default:
                {
                    CharSequence text = this.editText.getText();
                    // Null text yields position 0, so an empty field still gets a valid selection;
                    // e.g. "abc" puts the cursor at 3.
                    this.editText.setSelection(text != null ? text.length() : 0);
                    this.editText.postDelayed(new InputUtils.KeyboardRunnable(this.editText), 0);
                    return;
                }
        }
    }
}
