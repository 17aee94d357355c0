/*
 * Resolves a loading view and a view pager from a caller-supplied root, wrapping the loading view
 * in its own binding before the pager lookup. Bind never inflates, so the caller decides when and
 * where the root was created.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.main.RalmetraViewPager;

/**
 * Binds a view tree containing layout_loading_view and a RalmetraViewPager with ID view_pager.
 */
public final class OnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  @NonNull
  public final RalmetraViewPager viewPager;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private OnboardingActivityBinding(@NonNull View rootView,
      @NonNull LoadingViewDefaultBinding loadingView, @NonNull RalmetraViewPager viewPager) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The loading view is looked up first; if both children are missing, the reported ID is
      // layout_loading_view.
      id = R.id.layout_loading_view;
      View layoutLoadingView = rootView.findViewById(id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      LoadingViewDefaultBinding binding_layoutLoadingView = LoadingViewDefaultBinding.bind(layoutLoadingView);

      id = R.id.view_pager;
      // A view with this ID that is not a RalmetraViewPager fails at this assignment with
      // ClassCastException.
      RalmetraViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new OnboardingActivityBinding(rootView, binding_layoutLoadingView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
