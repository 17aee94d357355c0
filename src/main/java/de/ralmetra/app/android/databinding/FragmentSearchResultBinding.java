/*
 * Binds the fragment_search_result layout to eight typed fields: a button, a content FrameLayout,
 * a SwipeRefreshLayout, a tab container, a TabLayout, a title, a MaterialToolbar and a ViewPager2.
 * inflate creates the tree and calls bind. bind looks up each child below the root in that order
 * and then builds the instance. Any absent child makes bind throw, so callers never see a binding
 * with a missing view. The class only holds references: the TabLayout and ViewPager2 are not
 * linked to each other here.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import de.ralmetra.app.android.R;
import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  /**
   * A FrameLayout child distinct from the root. The root itself is reached through getRoot.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private FragmentSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull Button button,
      @NonNull FrameLayout content,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout tabContainer,
      @NonNull TabLayout tabLayout,
      @NonNull TextView title,
      @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.swipeRefresh = swipeRefresh;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is done by
    // addView below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id tracks the current one. If title and view_pager were
    // both missing, the lookup would break at title, and the message would name title.
    missingId: {
      id = R.id.button;
      // findChildViewById searches only the root's descendants and returns null when the ID is
      // absent. Each result's type must match the declared local, or the assignment throws
      // ClassCastException.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_container;
      // The tab container must be a LinearLayout in the layout.
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a FrameLayout.
      return new FragmentSearchResultBinding((FrameLayout) rootView, button, content, swipeRefresh, tabContainer, tabLayout, title, toolbar, viewPager);
    }
    // Runs only after a break from the block. getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
