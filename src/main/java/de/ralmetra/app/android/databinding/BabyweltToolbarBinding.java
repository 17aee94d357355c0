/*
 * Binds the babywelt_toolbar layout (a FrameLayout wrapping an AppBarLayout, a Toolbar and a title
 * TextView), so screens can set the title and toolbar without their own id lookups. inflate
 * produces the tree and bind turns it into a binding; bind alone serves trees inflated or included
 * elsewhere. Every field is set once in the private constructor and never changes, so one binding
 * stays tied to one view tree.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import de.ralmetra.app.android.R;

public final class BabyweltToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout secondaryAppBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private BabyweltToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout secondaryAppBarLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.secondaryAppBarLayout = secondaryAppBarLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyweltToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyweltToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent whenever one is given, even though the view is not attached
    // here; with attachToParent true but parent null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.babywelt_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyweltToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order secondary_app_bar_layout, toolbar, toolbarTitle; the first one that
    // returns null ends the block, and the rest are not tried.
    missingId: {
      id = R.id.secondary_app_bar_layout;
      AppBarLayout secondaryAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAppBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new BabyweltToolbarBinding((FrameLayout) rootView, secondaryAppBarLayout, toolbar,
          toolbarTitle);
    }
    // getResourceName turns the int id back into its package:id/name text; for example, the
    // message ends in id/toolbarTitle when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
