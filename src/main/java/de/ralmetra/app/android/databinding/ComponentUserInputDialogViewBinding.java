package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Exposes the dialog's ConstraintLayout root and its TextInputEditText. getRoot returns the
 * layout.
 */
public final class ComponentUserInputDialogViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputEditText textInput;

    public ComponentUserInputDialogViewBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextView textView) {
        this.root = constraintLayout;
        this.textInput = textInputEditText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
