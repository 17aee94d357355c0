/*
 * Binds the purchase_list_header layout, a LinearLayout root with three text views, to a typed
 * holder. Only the three-argument inflate exists. It passes the inflated root to bind, which
 * checks each child ID in turn and throws naming the first one not found.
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

public final class PurchaseListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView redeemedCouponsTotal;

  @NonNull
  public final TextView savedCoupons;

  @NonNull
  public final TextView savedValue;

  /**
   * This constructor is public, so callers can also build the binding from views they already
   * hold, without any ID or null check.
   */
  public PurchaseListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView redeemedCouponsTotal, @NonNull TextView savedCoupons,
      @NonNull TextView savedValue) {
    this.rootView = rootView;
    this.redeemedCouponsTotal = redeemedCouponsTotal;
    this.savedCoupons = savedCoupons;
    this.savedValue = savedValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true. Passing true
   * with a null parent fails at addView.
   */
  @NonNull
  public static PurchaseListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.redeemed_coupons_total;
      TextView redeemedCouponsTotal = ViewBindings.findChildViewById(rootView, id);
      if (redeemedCouponsTotal == null) {
        break missingId;
      }

      id = R.id.saved_coupons;
      TextView savedCoupons = ViewBindings.findChildViewById(rootView, id);
      if (savedCoupons == null) {
        break missingId;
      }

      id = R.id.saved_value;
      TextView savedValue = ViewBindings.findChildViewById(rootView, id);
      if (savedValue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new PurchaseListHeaderBinding((LinearLayout) rootView, redeemedCouponsTotal,
          savedCoupons, savedValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
