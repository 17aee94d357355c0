/*
 * Binds login_password_view under a LinearLayout root: a mail TextView, a nested
 * PasswordViewBinding for the password_input child, and a forgot-password button. bind looks these
 * up in that order, which differs from the constructor's parameter order. It stops with a
 * NullPointerException naming the first absent ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class LoginPasswordViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final TextView mailTextView;

  /**
   * A nested binding rather than a view; its inner children are resolved by
   * PasswordViewBinding.bind.
   */
  @NonNull
  public final PasswordViewBinding passwordInput;

  private LoginPasswordViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button forgotPasswordButton,
      @NonNull TextView mailTextView,
      @NonNull PasswordViewBinding passwordInput) {
    this.rootView = rootView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.mailTextView = mailTextView;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mail_text_view;
      TextView mailTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailTextView == null) {
        break missingId;
      }

      id = R.id.password_input;
      // Only the presence of password_input is checked here. PasswordViewBinding.bind on the next
      // line runs before forgot_password_button is looked up, so a failure inside the password
      // view surfaces first, even if the button is also missing.
      View passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      PasswordViewBinding binding_passwordInput = PasswordViewBinding.bind(passwordInput);

      id = R.id.forgot_password_button;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, with the forgot button first, not in lookup
      // order. The root must be a LinearLayout or the cast throws ClassCastException.
      return new LoginPasswordViewBinding((LinearLayout) rootView, forgotPasswordButton, mailTextView, binding_passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
