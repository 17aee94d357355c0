/*
 * Inflates babyworld_children_activity and holds typed references to its root CoordinatorLayout
 * and five required views, with the app bar wrapped as a nested toolbar binding. inflate looks the
 * ids up one after another and stops at the first view it cannot find, throwing a
 * NullPointerException that names that resource. Only when every lookup succeeds does it reach the
 * private constructor, so each field of a returned instance is non-null.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.children.FallbackView;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class BabyworldChildrenActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addChildFab;

  @NonNull
  public final BabyworldRegistrationChildActivityToolbarBinding appBar;

  @NonNull
  public final RecyclerView childrenList;

  @NonNull
  public final FallbackView fallback;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Private, so instances come only from inflate once all lookups have succeeded.
   */
  private BabyworldChildrenActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addChildFab,
      @NonNull BabyworldRegistrationChildActivityToolbarBinding appBar,
      @NonNull RecyclerView childrenList, @NonNull FallbackView fallback,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.addChildFab = addChildFab;
    this.appBar = appBar;
    this.childrenList = childrenList;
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
  public static BabyworldChildrenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is returned
    // unattached, so the caller must place getRoot itself.
    View rootView = inflater.inflate(R.layout.babyworld_children_activity, null, false);
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, skipping the
    // constructor and landing on the throw below.
    missingId: {
      id = R.id.add_child_fab;
      FloatingActionButton addChildFab = rootView.findViewById(id);
      if (addChildFab == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is an included layout, so its own binding wraps it; bind is reached only after
      // the null check, so it never receives null.
      BabyworldRegistrationChildActivityToolbarBinding binding_appBar = BabyworldRegistrationChildActivityToolbarBinding.bind(appBar);

      id = R.id.children_list;
      RecyclerView childrenList = rootView.findViewById(id);
      if (childrenList == null) {
        break missingId;
      }

      id = R.id.fallback;
      FallbackView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      return new BabyworldChildrenActivityBinding((CoordinatorLayout) rootView, addChildFab,
          binding_appBar, childrenList, fallback, loadingView);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing list gives a
    // message ending in id/children_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
