/*
 * Binds view_holder_coupon_tab_slider, whose root is a Gallery used directly, so there is nothing
 * to look up. The root is stored in both rootView and gallery. inflate inflates detached, attaches
 * on request, then calls bind, which rejects null and casts.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.Gallery;

public final class ViewHolderCouponTabSliderBinding implements ViewBinding {
  @NonNull
  public final Gallery rootView;

  @NonNull
  public final Gallery gallery;

  public ViewHolderCouponTabSliderBinding(@NonNull Gallery rootView) {
    this.rootView = rootView;
    // Same object as rootView, not a child view.
    this.gallery = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCouponTabSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCouponTabSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_coupon_tab_slider, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCouponTabSliderBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and be stored; this fails at once, naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a Gallery.
    return new ViewHolderCouponTabSliderBinding((Gallery) rootView);
  }
}
