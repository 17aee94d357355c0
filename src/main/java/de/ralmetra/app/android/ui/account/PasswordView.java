/*
 * Wraps a password input and its surrounding layout, and exposes the entered text, its visibility
 * and focus through this view. onFinishInflate binds the child views, so any method that touches
 * passwordEditText or inputLayout throws NullPointerException if it is called before inflation
 * finishes. Text changes go to a TextChangeHandler that holds this view. changedListener and
 * skipValidation are only stored by their setters.
 */
package de.ralmetra.app.android.ui.account;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewKt;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.databinding.PasswordViewBinding;
import de.ralmetra.app.android.ui.shared.ChangedListener;
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout;

/**
 * View which allows a user to enter their password. The password can be
 * shown or hidden.
 */
public class PasswordView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    public ChangedListener changedListener;

    public RalmetraTextInputLayout inputLayout;
    public TextInputEditText passwordEditText;
    public boolean skipValidation;

    public PasswordView(final Context context, final @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPassword() {
        // Returns an empty string, not null, when the field is empty.
        return passwordEditText.getText().toString();
    }

    public boolean getPasswordVisible() {
        // Identity comparison is enough because setPasswordVisible only ever installs the shared
        // getInstance() objects; any other transformation counts as hidden.
        return passwordEditText.getTransformationMethod() == HideReturnsTransformationMethod.getInstance();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        PasswordViewBinding binding = PasswordViewBinding.bind(this);
        passwordEditText = binding.input;
        inputLayout = binding.inputLayout;

        // Setup using Kotlin Extension:
        TextChangeHandler textChangeHandler = new TextChangeHandler(this, 3);
        // Registered once per inflation; a second onFinishInflate would add a second handler.
        TextViewKt.doOnTextChanged(passwordEditText, textChangeHandler);
    }

    @Override
    public final boolean requestFocus(final int direction, final Rect previouslyFocusedRect) {
        // Focus goes straight to the text field; the direction and rectangle hints are ignored.
        return passwordEditText.requestFocus();
    }

    public void setChangedListener(ChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the input layout is enabled or disabled; this LinearLayout's own enabled flag is
        // left unchanged.
        inputLayout.setEnabled(enabled);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        passwordEditText.setOnEditorActionListener(listener);
    }

    /**
     * Sets the password and moves the cursor to the end of the password.
     *
     * @param password Password to set.
     */
    public void setPassword(String password) {
        passwordEditText.setText(password);
        // Selecting at the length places the cursor after the last character, for example at
        // position 3 for "abc".
        passwordEditText.setSelection(passwordEditText.getText().length());
    }

    public void setPasswordVisible(final boolean visible) {
        if (visible) {
            // HideReturnsTransformationMethod shows the characters as typed, which
            // getPasswordVisible() checks for.
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // The cursor is moved back to the end after the transformation changes, so toggling
        // visibility never leaves it in the middle of the text.
        passwordEditText.setSelection(passwordEditText.getText().length());
    }

    public void setSkipValidation(boolean skipValidation) {
        this.skipValidation = skipValidation;
    }
}
