/*
 * Binds a PasswordView root that holds a text input and its RalmetraTextInputLayout; bind fails
 * with a NullPointerException naming the first of the two IDs it cannot find.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.account.PasswordView;
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout;

public final class PasswordViewBinding implements ViewBinding {
    public final PasswordView root;

    public final TextInputEditText input;

    public final RalmetraTextInputLayout inputLayout;

    /**
     * Same object as root.
     */
    public final PasswordView passwordView;

    public PasswordViewBinding(final PasswordView rootView, final TextInputEditText editText,
        final RalmetraTextInputLayout textInputLayout, final PasswordView view) {
        root = rootView;
        input = editText;
        inputLayout = textInputLayout;
        passwordView = view;
    }

    /**
     * Looks up input before password_view_input_layout and updates i, so the error names whichever
     * view was absent.
     */
    public static PasswordViewBinding bind(final View view) {
        int i = R.id.input;
        TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input);
        if (editText != null) {
            i = R.id.password_view_input_layout;
            RalmetraTextInputLayout textInputLayout =
                (RalmetraTextInputLayout) ViewBindings.findChildViewById(view, R.id.password_view_input_layout);
            if (textInputLayout != null) {
                // The cast comes after both lookups, and its result fills both root and
                // passwordView.
                PasswordView rootView = (PasswordView) view;
                return new PasswordViewBinding(rootView, editText, textInputLayout, rootView);
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
