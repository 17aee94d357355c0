/*
 * Binds the coupon gallery section of product details: a LinearLayout root holding one Gallery
 * view. The inflate overloads inflate the layout, optionally attach it, and hand the root to bind.
 * bind finds gallery or throws a NullPointerException naming the missing ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.Gallery;

public final class ProductDetailsCouponGalleryViewBinding implements ViewBinding {

  @NonNull
  public final Gallery gallery;

  @NonNull
  public final LinearLayout rootLayout;

  public ProductDetailsCouponGalleryViewBinding(
      @NonNull final LinearLayout rootLayout, @NonNull final Gallery gallery) {
    this.rootLayout = rootLayout;
    this.gallery = gallery;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProductDetailsCouponGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither added anywhere nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsCouponGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. attachToParent true needs a non-null
    // parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.product_details_coupon_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsCouponGalleryViewBinding bind(@NonNull View rootView) {
    int id;
    // A null gallery lookup breaks out of this block, leaving id at R.id.gallery for the message
    // below.
    missingId: {
      id = R.id.gallery;
      Gallery gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ProductDetailsCouponGalleryViewBinding((LinearLayout) rootView, gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
