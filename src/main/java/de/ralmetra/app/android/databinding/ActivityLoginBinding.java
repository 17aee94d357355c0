/*
 * Binds the page view pager and the toolbar of activity_login, keeping the toolbar directly as a
 * RalmetraToolbar view. bind looks up both ids under a FrameLayout root and builds the holder only
 * when both are present; otherwise it throws a NullPointerException naming the first one missing,
 * page_view_pager before toolbar.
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
import androidx.viewpager2.widget.ViewPager2;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.RalmetraToolbar;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pageViewPager;

  @NonNull
  public final RalmetraToolbar toolbar;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 pageViewPager,
      @NonNull RalmetraToolbar toolbar) {
    this.rootView = rootView;
    this.pageViewPager = pageViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent supply layout parameters; attachment
    // follows only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_view_pager;
      ViewPager2 pageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pageViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RalmetraToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast requires the layout root to be a
      // FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, pageViewPager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
