/*
 * Hides the soft keyboard when the password field reports Next, Done or an Enter key, and consumes
 * that event.
 */
package de.ralmetra.app.android.ui.profile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import de.ralmetra.app.android.databinding.ViewHolderDeleteAccountEnterPasswordBinding;
import de.ralmetra.toolbox.android.view.InputUtils;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final ViewHolderDeleteAccountEnterPasswordBinding binding;

    public PasswordEditorActionListener(ViewHolderDeleteAccountEnterPasswordBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for plain IME actions, so it is checked first; a hardware Enter key
        // arrives with an event instead.
        final boolean returnPressed = event != null &&
            event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (actionId == EditorInfo.IME_ACTION_NEXT
            || actionId == EditorInfo.IME_ACTION_DONE
            || returnPressed) {
            InputUtils.hideSoftInput(binding.getRoot());
            return true;
        }
        // Other actions return false, so the TextView applies its default handling.
        return false;
    }
}
