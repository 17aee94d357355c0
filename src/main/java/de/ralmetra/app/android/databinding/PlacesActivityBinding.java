/*
 * Holds typed references to the views of the places_activity layout: a FrameLayout root, a
 * LinearLayout container, a nested loading view, a TextView and a RecyclerView. inflate builds the
 * view tree, resolves each child by id in a fixed order, and passes the results to the private
 * constructor. getRoot and getRootLayout both return that same root. The lookups stop at the first
 * id that cannot be found, and a NullPointerException reports that id by its resource name.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class PlacesActivityBinding implements ViewBinding {
  @NonNull

  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static PlacesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the new tree is not attached anywhere and the
    // caller must add getRoot to a container itself.
    View rootView = inflater.inflate(R.layout.places_activity, null, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup skip past the return to the shared error path
    // while id still holds the failing id. For example, if the RecyclerView is absent, id equals
    // R.id.places_activity_recycler_view and that name appears in the message.
    missingId: {
      id = R.id.places_activity_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The included loading view is wrapped in its own binding, and this bind call runs before
      // the text view and recycler view are checked.
      LoadingViewDefaultBinding binding_loadingView = LoadingViewDefaultBinding.bind(loadingView);

      id = R.id.places_activity_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.places_activity_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout. A root of any other type fails here
      // with a ClassCastException instead of the missing-view error.
      return new PlacesActivityBinding((FrameLayout) rootView, container, binding_loadingView,
          textView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private PlacesActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull LoadingViewDefaultBinding loadingView, @NonNull TextView textView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.loadingView = loadingView;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
