/*
 * Wraps the inflated delete-account confirmation layout, a FrameLayout root holding a cancel and a
 * confirm button, and exposes the two buttons as typed fields. Callers either inflate the layout
 * through an inflate overload or pass an existing root to bind. Both routes end in bind, which
 * resolves each child by ID and builds the instance only when all of them are found.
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
import de.ralmetra.app.android.R;

public final class ViewHolderDeleteAccountConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  private ViewHolderDeleteAccountConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonCancel,
      @NonNull Button buttonConfirm) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that suit it. Attaching is
    // left to the check below, so passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_holder_delete_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDeleteAccountConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the ID of
    // the last lookup tried, so the message names the first missing view.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout's top element to be
      // a FrameLayout.
      return new ViewHolderDeleteAccountConfirmBinding((FrameLayout) rootView, buttonCancel, buttonConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
