/*
 * Binds the login input component: email and password fields, the email TextInputLayout, login and
 * forgot-password buttons, a legal hint text and an error text. Its only inflate adds the layout's
 * content to a required parent and then binds that parent, so getRoot returns the caller's parent
 * and the children are found beneath it. bind checks the seven ids in field order and throws a
 * NullPointerException naming the first one missing. Because the root stays a plain View, no cast
 * is made.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.ralmetra.app.android.R;

public final class ComponentLoginInputViewBinding implements ViewBinding {
  /**
   * A plain View, because the root can be any container passed to inflate or bind and is never
   * cast to a narrower type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText emailTextField;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final TextView legalHintView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final TextInputEditText passwordTextField;

  private ComponentLoginInputViewBinding(@NonNull View rootView,
      @NonNull TextInputEditText emailTextField,
      @NonNull TextInputLayout emailTextInputLayout,
      @NonNull Button forgotPasswordButton,
      @NonNull TextView legalHintView,
      @NonNull Button loginButton,
      @NonNull TextView loginError,
      @NonNull TextInputEditText passwordTextField) {
    this.rootView = rootView;
    this.emailTextField = emailTextField;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.legalHintView = legalHintView;
    this.loginButton = loginButton;
    this.loginError = loginError;
    this.passwordTextField = passwordTextField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLoginInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument at run time, so this check fails early,
    // with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this call adds the inflated content to parent itself, so no addView
    // follows.
    inflater.inflate(R.layout.component_login_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentLoginInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_text_field;
      TextInputEditText emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.email_text_input_layout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.legal_hint_view;
      TextView legalHintView = ViewBindings.findChildViewById(rootView, id);
      if (legalHintView == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_error;
      TextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.password_text_field;
      TextInputEditText passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; rootView is passed on unchanged, so when
      // called from inflate it is the caller's parent.
      return new ComponentLoginInputViewBinding(rootView, emailTextField, emailTextInputLayout, forgotPasswordButton, legalHintView, loginButton, loginError, passwordTextField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
