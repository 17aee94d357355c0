/*
 * Gives typed access to one row of the add_2_cart_list_item layout: a ConstraintLayout root
 * holding an image, a text label and a FrameLayout spacer. inflate inflates the row detached,
 * attaches it only when asked, and passes the root to bind. bind looks up the image, then the
 * label, then the spacer. It throws at the first ID that cannot be found, so a row missing both
 * label and spacer reports only the label.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class Add2CartListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add2CartImage;

  @NonNull
  public final TextView add2CartLabel;

  @NonNull
  public final FrameLayout spacer;

  private Add2CartListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView add2CartImage, @NonNull TextView add2CartLabel,
      @NonNull FrameLayout spacer) {
    this.rootView = rootView;
    this.add2CartImage = add2CartImage;
    this.add2CartLabel = add2CartLabel;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Add2CartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Add2CartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the row's own root is returned. The parent only supplies layout
    // parameters unless attachToParent is true, in which case a null parent throws.
    View root = inflater.inflate(R.layout.add_2_cart_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Add2CartListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the search. When a break exits the block, id names the
    // missing view used in the exception.
    missingId: {
      id = R.id.add_2_cart_image;
      ImageView add2CartImage = ViewBindings.findChildViewById(rootView, id);
      if (add2CartImage == null) {
        break missingId;
      }

      id = R.id.add_2_cart_label;
      TextView add2CartLabel = ViewBindings.findChildViewById(rootView, id);
      if (add2CartLabel == null) {
        break missingId;
      }

      id = R.id.spacer;
      FrameLayout spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Reached only when all three children are found. The cast requires the row's layout root to
      // be a ConstraintLayout.
      return new Add2CartListItemBinding((ConstraintLayout) rootView, add2CartImage, add2CartLabel,
          spacer);
    }
    // Only reached after a break. The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
