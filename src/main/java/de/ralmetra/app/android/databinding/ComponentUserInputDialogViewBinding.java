/*
 * Binds component_user_input_dialog_view, a ConstraintLayout root holding a TextInputEditText and
 * TextViews. The inflate overloads inflate the layout detached, optionally attach it, then pass
 * the root to bind. bind checks for the views under text_input and text_view before it calls the
 * constructor. The constructor also searches the root itself for tv_label and input_text, so those
 * two fields come from a separate lookup that bind never checks.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.R;

public final class ComponentUserInputDialogViewBinding implements ViewBinding {

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextInputEditText inputText;
    public final ConstraintLayout root;
    public final TextInputEditText textInput;

    public ComponentUserInputDialogViewBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextView textView) {
    // These two lookups run on every construction, including direct constructor calls. bind does
    // not check tv_label or input_text, so a missing view here never raises the missing-ID
    // exception.
    this.tvLabel = ViewBindings.findChildViewById(constraintLayout, R.id.tv_label);
    this.inputText = ViewBindings.findChildViewById(constraintLayout, R.id.input_text);
        this.root = constraintLayout;
        this.textInput = textInputEditText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ComponentUserInputDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentUserInputDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_user_input_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentUserInputDialogViewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is a bail-out target: each failed lookup breaks out with id still set
        // to the ID that failed. The code after the block turns that ID into its resource name for
        // the exception message. For example, if text_input is found but text_view is not, id
        // equals R.id.text_view when the break happens.
        missingId: {
            id = R.id.text_input;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ComponentUserInputDialogViewBinding((ConstraintLayout) rootView, textInputEditText, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
