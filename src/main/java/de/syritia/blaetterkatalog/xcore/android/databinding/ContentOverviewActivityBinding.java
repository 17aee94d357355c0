/*
 * Binds the content_overview_activity layout: a LinearLayout root holding a TabLayout and a
 * ViewPager, which bind looks up by ID and keeps in final fields. Both inflate overloads end in
 * bind, and callers reach the tabs and the pager through the public fields once construction
 * succeeds.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class ContentOverviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabNavigation;

  @NonNull
  public final ViewPager viewPager;

  private ContentOverviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabNavigation, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabNavigation = tabNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOverviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOverviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the optional addView below decides attachment. A null
    // parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.content_overview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOverviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, tab_navigation then view_pager. If both are missing, only
    // tab_navigation is reported.
    missingId: {
      id = R.id.tab_navigation;
      TabLayout tabNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or passed root is not a
      // LinearLayout. It runs only after both children are found.
      return new ContentOverviewActivityBinding((LinearLayout) rootView, tabNavigation, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
