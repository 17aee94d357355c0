/*
 * Gives typed access to the placeholder and recycler view of the activations_view_holder layout,
 * with a FrameLayout root. bind finds both by id and builds the holder only when both exist,
 * throwing a NullPointerException that names the first missing one; the inflate overloads feed
 * bind with a freshly inflated root.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.Placeholder;

public final class ActivationsViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivationsViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull Placeholder placeholder,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activations_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationsViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder;
      Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root of the bound layout is not a
      // FrameLayout.
      return new ActivationsViewHolderBinding((FrameLayout) rootView, placeholder, recyclerView);
    }
    // Reached only after a break, so id holds the missing view's id, with placeholder checked
    // before recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
