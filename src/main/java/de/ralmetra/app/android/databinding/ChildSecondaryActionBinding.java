/*
 * Wraps the child_secondary_action layout and exposes its root FrameLayout and its one required
 * button. Both inflate overloads lead into bind, which throws a NullPointerException naming the
 * button id when the button is absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

/**
 * Binding of child_secondary_action: the button of the child screen's secondary action (leaving
 * without saving).
 */
public final class ChildSecondaryActionBinding implements ViewBinding {
  /**
   * Kept as FrameLayout because bind casts the root view; a root of another class makes bind throw
   * ClassCastException, but only after the button lookup has passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button secondaryActionButton;

  private ChildSecondaryActionBinding(@NonNull FrameLayout rootView, @NonNull Button secondaryActionButton) {
    this.rootView = rootView;
    this.secondaryActionButton = secondaryActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildSecondaryActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildSecondaryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater never attaches, so parent only shapes layout params;
    // asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.child_secondary_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildSecondaryActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no matching view is found under rootView, and that
      // sends control to the error path below.
      id = R.id.secondary_action_button;
      Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      return new ChildSecondaryActionBinding((FrameLayout) rootView, secondaryActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
