/*
 * Binds product_details_stock_view, a FrameLayout holding a title, an action button, a stock
 * indicator view with its text and a not-listed hint. It also holds a store group with the store
 * name and the app's UpsertStoreButtonView. inflate builds the tree, and bind resolves eight ids
 * in a fixed order, building the binding only if all are found and otherwise throwing with the
 * first missing id's name. The fields are final and public, so callers reach the views directly
 * after one bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shopping.UpsertStoreButtonView;

public final class ProductDetailsStockViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView notListedHint;

  /**
   * Typed as a plain View, so any widget kind under stock_light satisfies the lookup.
   */
  @NonNull
  public final View stockLight;

  @NonNull
  public final TextView stockTextView;

  /**
   * A ConstraintLayout Group, found by id like any other View.
   */
  @NonNull
  public final Group storeGroup;

  @NonNull
  public final TextView storeNameView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final UpsertStoreButtonView upsertStoreButton;

  private ProductDetailsStockViewBinding(@NonNull FrameLayout rootView, @NonNull Button actionButton, @NonNull TextView notListedHint, @NonNull View stockLight, @NonNull TextView stockTextView, @NonNull Group storeGroup, @NonNull TextView storeNameView, @NonNull TextView titleView, @NonNull UpsertStoreButtonView upsertStoreButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.notListedHint = notListedHint;
    this.stockLight = stockLight;
    this.stockTextView = stockTextView;
    this.storeGroup = storeGroup;
    this.storeNameView = storeNameView;
    this.titleView = titleView;
    this.upsertStoreButton = upsertStoreButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsStockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so there are no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsStockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent during inflation, but attaching is left to the next lines,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.product_details_stock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsStockViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from action_button to upsert_store_button, and the first null breaks out with id
    // still pointing at that view.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.not_listed_hint;
      TextView notListedHint = ViewBindings.findChildViewById(rootView, id);
      if (notListedHint == null) {
        break missingId;
      }

      id = R.id.stock_light;
      View stockLight = ViewBindings.findChildViewById(rootView, id);
      if (stockLight == null) {
        break missingId;
      }

      id = R.id.stock_text_view;
      TextView stockTextView = ViewBindings.findChildViewById(rootView, id);
      if (stockTextView == null) {
        break missingId;
      }

      id = R.id.store_group;
      Group storeGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeGroup == null) {
        break missingId;
      }

      id = R.id.store_name_view;
      TextView storeNameView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.upsert_store_button;
      // UpsertStoreButtonView is an app class, so a view of another type under this id fails with
      // ClassCastException at this assignment.
      UpsertStoreButtonView upsertStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (upsertStoreButton == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ProductDetailsStockViewBinding((FrameLayout) rootView, actionButton, notListedHint, stockLight, stockTextView, storeGroup, storeNameView, titleView, upsertStoreButton);
    }
    // Only reached by a break; getResourceName turns the int into a name such as
    // package:id/store_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
