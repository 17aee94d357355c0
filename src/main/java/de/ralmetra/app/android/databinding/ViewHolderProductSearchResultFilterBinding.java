/*
 * Binds view_holder_product_search_result_filter, a ConstraintLayout root with a required
 * ChipGroup, MaterialButton and two TextViews. inflate inflates detached, optionally adds the root
 * to parent, then looks up the four children in order. It either constructs the binding or throws
 * a NullPointerException naming the first absent ID. No bind method exists, so only a freshly
 * inflated view can be wrapped.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import de.ralmetra.app.android.R;

public final class ViewHolderProductSearchResultFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView countText;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run chipGroup, filterButton, titleText, countText, which differs from the field
   * declaration order, so callers must match by position.
   */
  public ViewHolderProductSearchResultFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull MaterialButton filterButton,
      @NonNull TextView titleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.filterButton = filterButton;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductSearchResultFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached; a non-null parent still supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.view_holder_product_search_result_filter, parent, false);
    // parent must be non-null when attachToParent is true. Attachment happens before the lookups,
    // so a missing child throws with the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Required child views are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(root, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MaterialButton filterButton = ViewBindings.findChildViewById(root, id);
      if (filterButton == null) {
        break missingId;
      }

      // titleText comes from this ID; a view of another class here throws ClassCastException
      // instead of the missing-view error.
      id = R.id.view_holder_product_search_result_filter_title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(root, id);
      if (countText == null) {
        break missingId;
      }

      // The root cast runs after all four lookups; a non-ConstraintLayout root throws
      // ClassCastException.
      return new ViewHolderProductSearchResultFilterBinding((ConstraintLayout) root, chipGroup,
          filterButton, titleText, countText);
    }
    // For example, if chip_group and filter_button are found but the title view is absent, id
    // still holds that third ID and the message ends in its name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
