/*
 * Binds the dorrilia_tiers_content_discount_view_holder layout, whose root is a ScrollView, to
 * seven child views. Two of them are plain Views, one is a CouponListItemView and four are
 * TextViews. The inflate overloads create the tree and pass it to bind. bind looks up each id
 * below the root in a fixed order and breaks at the first one not found. It returns a binding only
 * when all seven are present, and otherwise throws with that id's resource name.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.coupon.CouponListItemView;

public final class DorriliaTiersContentDiscountViewHolderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * coupon and couponView are typed as plain View, so any view class under their ids is accepted.
   */
  @NonNull
  public final View coupon;

  @NonNull
  public final View couponView;

  @NonNull
  public final TextView description;

  /**
   * Unlike coupon and couponView, this field is typed as CouponListItemView, so a view of another
   * class under this id throws ClassCastException during bind.
   */
  @NonNull
  public final CouponListItemView dorriliaTiersContentDiscountViewHolderCoupon;

  /**
   * Separate from description above; each field comes from its own id, and both ids must exist.
   */
  @NonNull
  public final TextView dorriliaTiersContentDiscountViewHolderDescription;

  @NonNull
  public final TextView dorriliaTiersContentDiscountViewHolderTitle;

  @NonNull
  public final TextView title;

  private DorriliaTiersContentDiscountViewHolderBinding(@NonNull ScrollView rootView,
      @NonNull View coupon,
      @NonNull View couponView,
      @NonNull TextView description,
      @NonNull CouponListItemView dorriliaTiersContentDiscountViewHolderCoupon,
      @NonNull TextView dorriliaTiersContentDiscountViewHolderDescription,
      @NonNull TextView dorriliaTiersContentDiscountViewHolderTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.coupon = coupon;
    this.couponView = couponView;
    this.description = description;
    this.dorriliaTiersContentDiscountViewHolderCoupon = dorriliaTiersContentDiscountViewHolderCoupon;
    this.dorriliaTiersContentDiscountViewHolderDescription = dorriliaTiersContentDiscountViewHolderDescription;
    this.dorriliaTiersContentDiscountViewHolderTitle = dorriliaTiersContentDiscountViewHolderTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaTiersContentDiscountViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaTiersContentDiscountViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root is returned, not the parent; a non-null parent still shapes
    // its layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dorrilia_tiers_content_discount_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaTiersContentDiscountViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id about to be looked up, so when a lookup returns null, the break exits with
    // id naming that view. For example, a missing coupon_view stops the search before description
    // is looked up, and the error names coupon_view.
    missingId: {
      id = R.id.coupon;
      View coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      View couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_content_discount_view_holder_coupon;
      // The generic lookup is assigned to a CouponListItemView, so a view of the wrong class under
      // this id fails here rather than being reported as missing.
      CouponListItemView dorriliaTiersContentDiscountViewHolderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentDiscountViewHolderCoupon == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_content_discount_view_holder_description;
      TextView dorriliaTiersContentDiscountViewHolderDescription = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentDiscountViewHolderDescription == null) {
        break missingId;
      }

      id = R.id.dorrilia_tiers_content_discount_view_holder_title;
      TextView dorriliaTiersContentDiscountViewHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (dorriliaTiersContentDiscountViewHolderTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new DorriliaTiersContentDiscountViewHolderBinding((ScrollView) rootView, coupon, couponView, description, dorriliaTiersContentDiscountViewHolderCoupon, dorriliaTiersContentDiscountViewHolderDescription, dorriliaTiersContentDiscountViewHolderTitle, title);
    }
    // Only reached through a break, with id set to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
