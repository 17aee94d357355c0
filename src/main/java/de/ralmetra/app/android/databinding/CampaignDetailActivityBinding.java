/*
 * Inflates the campaign detail layout and resolves five required child views, wrapping four of
 * them in their own binding classes so callers reach the toolbar, list, loading, placeholder and
 * floating button views through typed fields. The constructor is private, so inflate is the only
 * way to build an instance. Inflate performs every lookup before constructing, so it never returns
 * a partly bound object.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class CampaignDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomerCardFabBinding customerCardFab;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingViewDefaultBinding loadingLayout;

  @NonNull
  public final PlaceholderViewBinding placeholderView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores references only; all presence checks happen in inflate before this runs.
   */
  private CampaignDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomerCardFabBinding customerCardFab, @NonNull RecyclerView list,
      @NonNull LoadingViewDefaultBinding loadingLayout,
      @NonNull PlaceholderViewBinding placeholderView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.customerCardFab = customerCardFab;
    this.list = list;
    this.loadingLayout = loadingLayout;
    this.placeholderView = placeholderView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false leaves the inflated tree unattached, so the caller is
    // responsible for attaching getRoot().
    View root = inflater.inflate(R.layout.campaign_detail_activity, null, false);
    // Holds the ID of the lookup in progress so the code after the block can name whichever view
    // was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below; lookups run in the order listed, so the first absent view is the one reported.
    missingId: {
      View customerCardFab;
      id = R.id.customer_card_fab;
      customerCardFab = root.findViewById(id);
      if (customerCardFab == null) {
        break missingId;
      }
      CustomerCardFabBinding binding_customerCardFab = CustomerCardFabBinding.bind(customerCardFab);

      id = R.id.list;
      RecyclerView list = root.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = root.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingViewDefaultBinding binding_loadingLayout = LoadingViewDefaultBinding.bind(loadingLayout);

      id = R.id.placeholder_view;
      View placeholderView = root.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }
      PlaceholderViewBinding binding_placeholderView = PlaceholderViewBinding.bind(placeholderView);

      id = R.id.toolbar_id;
      View toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CampaignDetailActivityBinding((RelativeLayout) root, binding_customerCardFab, list,
          binding_loadingLayout, binding_placeholderView, binding_toolbar);
    }
    // For example, if the list lookup fails, id still equals R.id.list, so getResourceName yields
    // that view's full package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
