/*
 * Binds an already inflated promotion category screen: a LinearLayout root holding a RecyclerView,
 * a placeholder include, a SwipeRefreshLayout and a toolbar include. bind resolves these four ids
 * in that order and wraps the two includes in their own bindings. It throws a NullPointerException
 * naming the first id it cannot find. The private constructor sets every field once.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class PromotionCategoryActivityBinding implements ViewBinding {
  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PlaceholderViewBinding placeholderView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private PromotionCategoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PlaceholderViewBinding placeholderView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.placeholderView = placeholderView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PromotionCategoryActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id holding the failing lookup. For example, if the swipe layout is absent,
    // the message names swipe_refresh_layout.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.promotion_category_activity_placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // The placeholder include is bound as soon as it is found, before the swipe layout and the
      // toolbar are checked.
      PlaceholderViewBinding binding_placeholderView = PlaceholderViewBinding.bind(placeholderView);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The toolbar include is found under R.id.toolbar_layout and wrapped in a ToolbarBinding,
      // which is stored as toolbar.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbarLayout);

      // The cast expects the root to be a LinearLayout and fails with a ClassCastException for any
      // other type.
      return new PromotionCategoryActivityBinding((LinearLayout) rootView, recyclerView,
          binding_placeholderView, swipeRefreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
