/*
 * Wraps the component_variant_simple_selector layout, whose root is a FrameLayout, and keeps typed
 * references to its container FrameLayout and its count TextView. Both inflate overloads end in
 * bind, which looks up the two children by ID and throws if either is missing.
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

public final class ComponentVariantSimpleSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView countView;

  private ComponentVariantSimpleSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container,
      @NonNull TextView countView) {
    this.rootView = rootView;
    this.container = container;
    this.countView = countView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVariantSimpleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVariantSimpleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to
    // parent. Attaching is then done separately below. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.component_variant_simple_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVariantSimpleSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is container, then count_view. If both are missing, the exception names
    // container, because the first miss ends the search.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // The cast runs only after both children are found. If bind is handed a root that is not a
      // FrameLayout, it throws ClassCastException rather than the missing-view exception.
      return new ComponentVariantSimpleSelectorBinding((FrameLayout) rootView, container, countView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
