/*
 * Binds the coupon settings screen: an apply button, a coupons recycler view and a toolbar.
 * inflate inflates the layout with no parent, checks those three views in order and wraps the
 * toolbar_layout child in a ToolbarBinding. The constructor separately fills toolbarBinding from
 * the toolbar_binding child with its own search, outside the missing-id check.
 */
package de.ralmetra.app.android.databinding;

import de.ralmetra.app.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponsSettingsActivityBinding implements ViewBinding {

  /**
   * A second ToolbarBinding, built in the constructor from a different id than toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;
  /**
   * Root returned by getRoot; inflate casts the inflated view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final RecyclerView couponsRecyclerView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private CouponsSettingsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyButton, @NonNull RecyclerView couponsRecyclerView,
      @NonNull ToolbarBinding toolbarLayout) {
    // Runs before the other fields are set; whatever the search yields for toolbar_binding is
    // handed straight to ToolbarBinding.bind.
    this.toolbarBinding = ToolbarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.toolbar_binding));
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.couponsRecyclerView = couponsRecyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() itself.
    View rootView = inflater.inflate(R.layout.coupons_settings_activity, null, false);
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.coupons_recycler_view;
      RecyclerView couponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root is cast to RelativeLayout only after all three lookups pass.
      return new CouponsSettingsActivityBinding((RelativeLayout) rootView, applyButton,
          couponsRecyclerView, binding_toolbarLayout);
    }
    // For example, a missing coupons_recycler_view leaves id at that value, and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
