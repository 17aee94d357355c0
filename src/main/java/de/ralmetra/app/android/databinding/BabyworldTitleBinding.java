/*
 * Binds the babyworld_title layout, a FrameLayout with two TextViews held as action and title,
 * through the same inflate-into-bind path as the other bindings here. bind checks action before
 * title and fails with NullPointerException naming the first absent id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class BabyworldTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView title;

  private BabyworldTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView action,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyworldTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyworldTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes through bind whether or not it was attached, so an attached view
    // whose layout lacks a child is still added to parent before the exception.
    View root = inflater.inflate(R.layout.babyworld_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyworldTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      // findChildViewById returns a generic type; a view with the action id but a class other than
      // TextView would raise ClassCastException on this assignment instead of the missing-id
      // exception.
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BabyworldTitleBinding((FrameLayout) rootView, action, title);
    }
    // The local missingId shares its name with the block's label; Java keeps labels and variables
    // in separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
