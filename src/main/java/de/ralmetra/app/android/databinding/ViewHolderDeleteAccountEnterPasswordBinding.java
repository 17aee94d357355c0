/*
 * Binds the password-entry layout for account deletion: a LinearLayout root with cancel and delete
 * buttons, a PasswordView and a password input container. Both inflate overloads end in bind,
 * which checks the three required children in order and throws on the first one that is absent.
 * The input container is looked up separately, by the constructor.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.account.PasswordView;

public final class ViewHolderDeleteAccountEnterPasswordBinding implements ViewBinding {

  /**
   * Filled in by the constructor with a lookup that has no null check and is not among bind's
   * required views, so bind does not fail when this view is absent.
   */
  @NonNull
  public final FrameLayout passwordInputLayout;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final PasswordView passwordView;

  private ViewHolderDeleteAccountEnterPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel,
      @NonNull Button buttonDelete,
      @NonNull PasswordView passwordView) {
    // Runs against the root before the other fields are assigned. findChildViewById is generic, so
    // a view with this ID that is not a FrameLayout throws ClassCastException here.
    this.passwordInputLayout = ViewBindings.findChildViewById(rootView, R.id.password_input_layout);
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.passwordView = passwordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDeleteAccountEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDeleteAccountEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than the parent, and bind
    // needs that root to read the children and cast it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_holder_delete_account_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDeleteAccountEnterPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.password_view;
      PasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; calling bind on any other root
      // type throws ClassCastException.
      return new ViewHolderDeleteAccountEnterPasswordBinding((LinearLayout) rootView, buttonCancel, buttonDelete, passwordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
