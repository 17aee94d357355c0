/*
 * Binds the profile_footer_view_holder layout, a LinearLayout root with buttons. Both inflate
 * overloads inflate the layout, optionally attach it, and hand the root to bind. bind requires
 * cancel_button and then delete_account_button, and throws a NullPointerException naming the first
 * one missing. Construction then fills deleteButton and logoutButton by looking up delete_button
 * and logout_button inside rootLayout.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class ProfileFooterViewHolderBinding implements ViewBinding {

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final LinearLayout rootLayout;

  public ProfileFooterViewHolderBinding(
      @NonNull final LinearLayout rootLayout, @NonNull final Button cancelButton,
      @NonNull final Button deleteAccountButton) {
    // Both button fields are resolved here from rootLayout by ID, after bind has already run its
    // own two lookups.
    this.deleteButton = ViewBindings.findChildViewById(rootLayout, R.id.delete_button);
    this.logoutButton = ViewBindings.findChildViewById(rootLayout, R.id.logout_button);
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProfileFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. A null parent with attachToParent true
    // fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.profile_footer_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFooterViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id at the ID that failed; for example, a missing
    // delete_account_button is reported after cancel_button was found.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ProfileFooterViewHolderBinding((LinearLayout) rootView, cancelButton, deleteAccountButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
