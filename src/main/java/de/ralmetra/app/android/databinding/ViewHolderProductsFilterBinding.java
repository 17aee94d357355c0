/*
 * Binds view_holder_products_filter, a ConstraintLayout root. inflate inflates detached,
 * optionally attaches, then requires four children in order. It keeps chipGroup and titleText,
 * while the other two are checked but not stored. The constructor fills title through its own
 * lookup under the title ID instead of taking it as a parameter.
 */
package de.ralmetra.app.android.databinding;

import de.ralmetra.app.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import de.ralmetra.app.android.ui.shared.view.Separator;

public final class ViewHolderProductsFilterBinding implements ViewBinding {

  /**
   * Filled by the constructor's own lookup rather than a parameter, and not among the views
   * inflate checks before construction.
   */
  @NonNull
  public final TextView title;
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView titleText;

  public ViewHolderProductsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull TextView titleText) {
    // Runs before the other fields are assigned and searches the rootView argument, so direct
    // callers of the constructor never pass this view.
    this.title = ViewBindings.findChildViewById(rootView, R.id.title);
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_products_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required child views are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.promotion_catalog_view_holder_recycler_view;
      // The view under this ID must be an ImageView; it is checked and then dropped.
      ImageView arrowIcon = ViewBindings.findChildViewById(root, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(root, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.view_holder_products_filter_title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.separator;
      // Required but not kept, so its absence still makes inflate throw.
      Separator separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this runs only
      // after all four lookups succeed.
      return new ViewHolderProductsFilterBinding((ConstraintLayout) root, chipGroup, titleText);
    }
    // Reached only through a break; the message carries the resource name of whichever ID failed
    // first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
