/*
 * Binds the views of app_locked_activity under a FrameLayout root: the fragment container and
 * placeholder, which bind checks, plus a placeholder view container, an included toolbar and an
 * included customer card fab, which the constructor looks up itself. bind builds the holder only
 * when fragmentContainer and placeholder are found and otherwise throws a NullPointerException
 * naming the missing id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.Placeholder;

public final class AppLockedActivityBinding implements ViewBinding {

  @NonNull
  public final FrameLayout placeholderViewContainer;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final CustomerCardFabBinding fabLayout;
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Placeholder placeholder;

  /**
   * The three extra lookups here run outside the missing-id block in bind, so bind's
   * NullPointerException message never names placeholder_view_container, toolbar_layout or
   * fab_layout; the two included views are wrapped in ToolbarBinding and CustomerCardFabBinding.
   */
  private AppLockedActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull Placeholder placeholder) {
    this.placeholderViewContainer = ViewBindings.findChildViewById(rootView, R.id.placeholder_view_container);
    this.toolbarLayout = ToolbarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.toolbar_layout));
    this.fabLayout = CustomerCardFabBinding.bind(ViewBindings.findChildViewById(rootView, R.id.fab_layout));
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLockedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLockedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_locked_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLockedActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only these two ids are checked by bind, fragmentContainer first.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Hands over only the two checked views; the constructor finds the rest from the same root.
      return new AppLockedActivityBinding((FrameLayout) rootView, fragmentContainer, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
