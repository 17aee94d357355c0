/*
 * Inflates dorrilia_tiers_activity without a parent and keeps its ConstraintLayout root, two
 * RecyclerViews, a toolbar and three included layouts, each wrapped by its own binding class.
 * inflate finds seven ids in order; for an include it first checks the found view for null and
 * only then passes it to that include's bind. The first missing id stops the sequence and is
 * reported by name in a NullPointerException, so a returned binding has every field set.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.ralmetra.app.android.R;

/**
 * Typed references into dorrilia_tiers_activity. Three of the fields are nested bindings of
 * included layouts rather than plain views.
 */
public final class DorriliaTiersActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerCardFabBinding customerCardFab;

  @NonNull
  public final PlaceholderViewBinding placeholderView;

  @NonNull
  public final RecyclerView tiersContentSlider;

  @NonNull
  public final RecyclerView tiersSlider;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final DorriliaToolbarContentBinding toolbarContent;

  private DorriliaTiersActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CustomerCardFabBinding customerCardFab,
      @NonNull PlaceholderViewBinding placeholderView,
      @NonNull RecyclerView tiersContentSlider, @NonNull RecyclerView tiersSlider,
      @NonNull MaterialToolbar toolbar, @NonNull DorriliaToolbarContentBinding toolbarContent) {
    this.rootView = rootView;
    this.customerCardFab = customerCardFab;
    this.placeholderView = placeholderView;
    this.tiersContentSlider = tiersContentSlider;
    this.tiersSlider = tiersSlider;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DorriliaTiersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no container layout params, so the caller
    // adds getRoot itself.
    View rootView = inflater.inflate(R.layout.dorrilia_tiers_activity, null, false);
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If several views were missing, only the first in this order is reported; with both
    // tiersSlider and toolbar absent, the message names tiersSlider.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.customer_card_fab;
      View customerCardFab = rootView.findViewById(id);
      if (customerCardFab == null) {
        break missingId;
      }
      // bind runs as soon as the include is found, before the remaining ids are checked.
      CustomerCardFabBinding binding_customerCardFab = CustomerCardFabBinding.bind(customerCardFab);

      id = R.id.placeholder_view;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }
      PlaceholderViewBinding binding_placeholderView = PlaceholderViewBinding.bind(placeholderView);

      id = R.id.tiersContentSlider;
      RecyclerView tiersContentSlider = rootView.findViewById(id);
      if (tiersContentSlider == null) {
        break missingId;
      }

      id = R.id.tiersSlider;
      RecyclerView tiersSlider = rootView.findViewById(id);
      if (tiersSlider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById searches the whole tree under the root, so toolbar and toolbarContent are
      // found the same way however deeply they are nested.
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      View toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }
      DorriliaToolbarContentBinding binding_toolbarContent = DorriliaToolbarContentBinding.bind(toolbarContent);

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new DorriliaTiersActivityBinding((ConstraintLayout) rootView, appBar,
          binding_customerCardFab, binding_placeholderView, tiersContentSlider, tiersSlider, toolbar,
          binding_toolbarContent);
    }
    // For a missing toolbarContent, getResourceName yields a name ending in id/toolbarContent,
    // which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
