/*
 * Binds a category list item whose root is a CouponsSettingsCategoryListItemView holding an icon
 * image and a title text. bind looks up both inside the given root, in order. It returns the
 * binding or throws with the resource name of the first id not found.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

import de.ralmetra.app.android.ui.coupon.settings.CouponsSettingsCategoryListItemView;

public final class CouponsSettingsCategoryListItemViewBinding implements ViewBinding {
  @NonNull
  private final CouponsSettingsCategoryListItemView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  private CouponsSettingsCategoryListItemViewBinding(
      @NonNull CouponsSettingsCategoryListItemView rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsSettingsCategoryListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // The ImageView comes from the id coupon_view_compact_title_text, so that id in the layout
      // must belong to an ImageView, or the assignment fails with ClassCastException.
      id = R.id.coupon_view_compact_title_text;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The title is read from the id text, which must name a TextView in this item's layout.
      id = R.id.text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root of the wrong class fails with
      // ClassCastException rather than the missing-id message.
      return new CouponsSettingsCategoryListItemViewBinding((CouponsSettingsCategoryListItemView) rootView,
          iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
