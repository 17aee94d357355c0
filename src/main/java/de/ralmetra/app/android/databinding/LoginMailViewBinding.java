/*
 * Binds login_mail_view: a FrameLayout root holding a help button, an email TextInputEditText, a
 * TextInputLayout and a next button. inflate creates the tree and can attach it to a parent. bind
 * resolves each child by ID and stops at the first missing one with a NullPointerException that
 * names it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.ralmetra.app.android.R;

public final class LoginMailViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button helpButton;

  /**
   * mailEditText and mailTextInputLayout come from separate IDs, mail_edit_text and
   * mail_text_input_layout, and are exposed as two independent fields.
   */
  @NonNull
  public final TextInputEditText mailEditText;

  @NonNull
  public final TextInputLayout mailTextInputLayout;

  @NonNull
  public final Button nextButton;

  private LoginMailViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button helpButton,
      @NonNull TextInputEditText mailEditText,
      @NonNull TextInputLayout mailTextInputLayout,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.helpButton = helpButton;
    this.mailEditText = mailEditText;
    this.mailTextInputLayout = mailTextInputLayout;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get the parent's layout params,
    // while inflate still returns the layout root for bind.
    View root = inflater.inflate(R.layout.login_mail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMailViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order help_button, mail_edit_text, mail_text_input_layout, next_button decides
    // which ID an error names when more than one is absent. For example, with both buttons
    // missing, the message names help_button.
    missingId: {
      id = R.id.help_button;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.mail_edit_text;
      TextInputEditText mailEditText = ViewBindings.findChildViewById(rootView, id);
      if (mailEditText == null) {
        break missingId;
      }

      id = R.id.mail_text_input_layout;
      TextInputLayout mailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new LoginMailViewBinding((FrameLayout) rootView, helpButton, mailEditText, mailTextInputLayout, nextButton);
    }
    // getResourceName converts the last attempted id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
