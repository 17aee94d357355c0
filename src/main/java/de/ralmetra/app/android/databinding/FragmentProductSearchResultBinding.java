/*
 * Wraps the fragment_product_search_result layout in a holder of six required entries under a
 * FrameLayout root; one of them is the binding of an included loading layout. inflate defers to
 * bind. bind resolves ids in a fixed order, wraps the loading layout once its root is found, and
 * throws a NullPointerException naming the first missing id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentProductSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabFilterSearchResult;

  /**
   * Holds the binding built from the view at loading_view, not that view itself.
   */
  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  /**
   * There are two RecyclerView fields from distinct ids, recycler_view and
   * rv_search_result_products, and both must exist.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvSearchResultProducts;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private. recyclerView and rvSearchResultProducts share a type, so their order at the call in
   * bind must match these parameters or the two views end up swapped.
   */
  private FragmentProductSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabFilterSearchResult,
      @NonNull LoadingViewDefaultBinding loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvSearchResultProducts,
      @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fabFilterSearchResult = fabFilterSearchResult;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rvSearchResultProducts = rvSearchResultProducts;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView below. A given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_product_search_result, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab_filter_search_result;
      FloatingActionButton fabFilterSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (fabFilterSearchResult == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Found as a plain View because only the included layout's root is needed before wrapping
      // it.
      View loadingViewView = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewView == null) {
        break missingId;
      }
      // This wrapper's bind runs before recycler_view is tried, so it executes even if a later id
      // turns out to be missing.
      LoadingViewDefaultBinding loadingView = LoadingViewDefaultBinding.bind(loadingViewView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_search_result_products;
      RecyclerView rvSearchResultProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResultProducts == null) {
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

      return new FragmentProductSearchResultBinding((FrameLayout) rootView, fabFilterSearchResult, loadingView, recyclerView, rvSearchResultProducts, title, toolbar);
    }
    // For example, if title is the first missing id, id is R.id.title here and its resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
