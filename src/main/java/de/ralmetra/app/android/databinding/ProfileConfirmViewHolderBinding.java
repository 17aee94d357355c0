/*
 * Wraps the profile_confirm_view_holder layout, a FrameLayout root holding a confirm button and an
 * error text, in an object whose public final fields give direct typed access to those views. Both
 * inflate overloads end in bind, which checks each required child and either returns a complete
 * binding or throws a NullPointerException naming the missing ID.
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
import de.ralmetra.app.android.R;

public final class ProfileConfirmViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView errorText;

  private ProfileConfirmViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull Button confirmButton,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileConfirmViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false, so its root comes back detached. It is added
   * to parent only when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static ProfileConfirmViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_confirm_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileConfirmViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup means a break leaves it naming the view that was not found,
    // which the message below then uses.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new ProfileConfirmViewHolderBinding((FrameLayout) rootView, confirmButton, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
