/*
 * Wraps an inflated view whose root is an AppBarLayout with a MaterialToolbar under the toolbar
 * ID. Only bind exists, and it fills both rootView and appBarLayout with the root, so those two
 * fields are the same object.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import de.ralmetra.app.android.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails with ClassCastException before the toolbar
    // lookup, not with the missing-view error.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the named appBarLayout field.
      return new ToolbarBinding(appBarLayout, appBarLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
