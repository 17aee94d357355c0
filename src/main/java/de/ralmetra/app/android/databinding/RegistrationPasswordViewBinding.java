/*
 * Binds the registration password layout, whose root is a RegistrationPasswordView holding an
 * included password layout and a legal text. Both inflate overloads inflate the layout and pass
 * the root to bind. bind finds password_include, wraps it with PasswordViewBinding.bind, and then
 * finds legal_text. The first missing ID ends bind with a NullPointerException naming it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.RegistrationPasswordView;

public final class RegistrationPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RegistrationPasswordView rootView;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final PasswordViewBinding passwordInclude;

  private RegistrationPasswordViewBinding(@NonNull RegistrationPasswordView rootView,
      @NonNull TextView legalText,
      @NonNull PasswordViewBinding passwordInclude) {
    this.rootView = rootView;
    this.legalText = legalText;
    this.passwordInclude = passwordInclude;
  }

  /**
   * The return type is narrowed to RegistrationPasswordView, so callers reach the custom root
   * without casting.
   */
  @Override
  @NonNull
  public RegistrationPasswordView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. attachToParent true requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.registration_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.password_include;
      View passwordInclude = ViewBindings.findChildViewById(rootView, id);
      if (passwordInclude == null) {
        break missingId;
      }
      // The include is wrapped before legal_text is looked up, so if PasswordViewBinding.bind
      // throws, the legal_text check never runs.
      PasswordViewBinding binding_passwordInclude = PasswordViewBinding.bind(passwordInclude);

      id = R.id.legal_text;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RegistrationPasswordView.
      return new RegistrationPasswordViewBinding((RegistrationPasswordView) rootView, legalText, binding_passwordInclude);
    }
    // Example: with password_include present and legal_text missing, id is R.id.legal_text here
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
