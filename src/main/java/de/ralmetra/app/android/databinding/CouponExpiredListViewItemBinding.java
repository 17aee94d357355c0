/*
 * Binds the coupon_expired_list_view_item layout, whose root is a LinearLayout. It keeps typed
 * references to an InvalidCouponListItemView and the TextView showing the expired note. inflate
 * creates the root, optionally adds it to a parent, and passes it to bind. bind finds both
 * children by ID or throws with the name of the first missing one.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.wallet.InvalidCouponListItemView;

public final class CouponExpiredListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InvalidCouponListItemView couponItem;

  @NonNull
  public final TextView expiredText;

  private CouponExpiredListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull InvalidCouponListItemView couponItem, @NonNull TextView expiredText) {
    this.rootView = rootView;
    this.couponItem = couponItem;
    this.expiredText = expiredText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponExpiredListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that parent only supplies layout params. The
    // conditional addView below does the attaching, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.coupon_expired_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponExpiredListViewItemBinding bind(@NonNull View rootView) {
    int id;
    // coupon_item is searched before expired_text. A break from either check leaves id on the ID
    // that failed, so the message below names exactly that view.
    missingId: {
      id = R.id.coupon_item;
      InvalidCouponListItemView couponItem = ViewBindings.findChildViewById(rootView, id);
      if (couponItem == null) {
        break missingId;
      }

      id = R.id.expired_text;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after both lookups succeed. A root of another type
      // throws ClassCastException at this point.
      return new CouponExpiredListViewItemBinding((LinearLayout) rootView, couponItem, expiredText);
    }
    // Reached only by a break above. The failing ID is converted to its resource name and reported
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
