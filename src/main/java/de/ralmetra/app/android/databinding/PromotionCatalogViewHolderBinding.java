/*
 * Inflates promotion_catalog_view_holder and binds its RecyclerView and a BlaetterkatalogCardView,
 * which sit under a FrameLayout root. inflate resolves the two ids in order and throws a
 * NullPointerException naming the first one absent. getRoot and getRootLayout return the same
 * root.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogCardView;

public final class PromotionCatalogViewHolderBinding implements ViewBinding {
  @NonNull

  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BlaetterkatalogCardView catalogCard;

  @NonNull
  public static PromotionCatalogViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without attaching the view. Any attaching is done by addView just below.
    View rootView = inflater.inflate(R.layout.promotion_catalog_view_holder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // view is added before the lookups, so a failed lookup leaves it already attached.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.promotion_catalog_view_holder_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This lookup is reached only when the RecyclerView was found. A layout missing both views
      // therefore reports the recycler view's id.
      id = R.id.catalog_card;
      BlaetterkatalogCardView catalogCard = ViewBindings.findChildViewById(rootView, id);
      if (catalogCard == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root and throws a ClassCastException otherwise.
      return new PromotionCatalogViewHolderBinding((FrameLayout) rootView, recyclerView,
          catalogCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private PromotionCatalogViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BlaetterkatalogCardView catalogCard) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.catalogCard = catalogCard;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
