/*
 * Binds the coupon_redeemed_list_view_item layout, whose root is a LinearLayout. It keeps typed
 * references to an InvalidCouponListItemView and the TextView for the redeemed note. inflate
 * builds the root, adds it to parent only on request, and hands it to bind. bind resolves both
 * children by ID and throws naming the first one that is absent.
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

public final class CouponRedeemedListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InvalidCouponListItemView couponItem;

  @NonNull
  public final TextView redeemedText;

  private CouponRedeemedListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull InvalidCouponListItemView couponItem, @NonNull TextView redeemedText) {
    this.rootView = rootView;
    this.couponItem = couponItem;
    this.redeemedText = redeemedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRedeemedListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so it picks up matching layout params, but it is not
    // attached. The addView call below attaches it when asked, and it throws if parent is null at
    // that point.
    View root = inflater.inflate(R.layout.coupon_redeemed_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRedeemedListViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before searching. If redeemed_text is missing while coupon_item is
    // present, the break leaves id at redeemed_text and the message names it.
    missingId: {
      id = R.id.coupon_item;
      InvalidCouponListItemView couponItem = ViewBindings.findChildViewById(rootView, id);
      if (couponItem == null) {
        break missingId;
      }

      id = R.id.redeemed_text;
      TextView redeemedText = ViewBindings.findChildViewById(rootView, id);
      if (redeemedText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both children are confirmed, so a wrongly typed root
      // throws ClassCastException, not the missing-view exception.
      return new CouponRedeemedListViewItemBinding((LinearLayout) rootView, couponItem, redeemedText);
    }
    // Only a failed lookup reaches here. The stored ID becomes a readable resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
