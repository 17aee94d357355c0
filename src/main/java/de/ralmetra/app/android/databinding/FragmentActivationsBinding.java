/*
 * Binds the fragment_activations layout: a FrameLayout root holding a ViewPager2, a TabLayout, a
 * MaterialToolbar and an included loading layout. bind checks each ID in order and hands the found
 * loading view to LoadingViewDefaultBinding.bind, so that field exposes a nested binding rather
 * than a raw View. Any absent ID ends in a NullPointerException naming it.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import de.ralmetra.app.android.R;

public final class FragmentActivationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included loading layout; its root is the view found under
   * R.id.loading_view.
   */
  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentActivationsBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingViewDefaultBinding loadingView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; when attachToParent is
    // true the root is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_activations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationsBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after an early exit it names the missing view.
    int id;
    missingId: {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Built before pager, tab_layout and toolbar are looked up, so any error raised by
      // LoadingViewDefaultBinding.bind surfaces before those three are checked.
      LoadingViewDefaultBinding binding_loadingView = LoadingViewDefaultBinding.bind(loadingView);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentActivationsBinding((FrameLayout) rootView, binding_loadingView, pager,
          tabLayout, toolbar);
    }
    // Turns the failing int ID into a readable resource name, so a missing pager yields a message
    // ending in id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
