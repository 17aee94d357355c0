/*
 * Inflates dorrilia_activity without a parent and keeps its CoordinatorLayout root, two stubs and
 * the loading layout as a nested binding. inflate resolves content, fallback and loadingView in
 * that order, throwing a NullPointerException that names the first missing id, so a returned
 * instance has every field set.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

/**
 * Typed references into dorrilia_activity. content and fallback are ViewStubs, not their inflated
 * layouts.
 */
public final class DorriliaActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ViewStub inflates only once and then leaves the hierarchy, so after that this field no
   * longer points at anything on screen.
   */
  @NonNull
  public final ViewStub content;

  @NonNull
  public final ViewStub fallback;

  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  private DorriliaActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewStub content, @NonNull ViewStub fallback,
      @NonNull LoadingViewDefaultBinding loadingView) {
    this.rootView = rootView;
    this.content = content;
    this.fallback = fallback;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DorriliaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached for the caller to set as content.
    View rootView = inflater.inflate(R.layout.dorrilia_activity, null, false);
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      ViewStub content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fallback;
      ViewStub fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // loadingView is an included layout, so it is handed to its own binding only after the null
      // check.
      LoadingViewDefaultBinding binding_loadingView = LoadingViewDefaultBinding.bind(loadingView);

      return new DorriliaActivityBinding((CoordinatorLayout) rootView, content, fallback,
          binding_loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
