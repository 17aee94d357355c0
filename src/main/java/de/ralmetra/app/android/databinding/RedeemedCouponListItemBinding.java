/*
 * Binds the redeemed_coupon_list_item layout, a LinearLayout root with four text views and one
 * image view, to a typed holder for a single list row. inflate creates the row detached,
 * optionally adds it to parent and hands it to bind. bind looks up the five child IDs in turn and
 * throws a NullPointerException naming the first missing one.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class RedeemedCouponListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountSaved;

  @NonNull
  public final ImageView brandlogo;

  @NonNull
  public final TextView brandtext;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  /**
   * This constructor is public and stores whatever views it is given without checking IDs or
   * nulls. Only bind checks that each field was actually found in the layout.
   */
  public RedeemedCouponListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountSaved, @NonNull ImageView brandlogo, @NonNull TextView brandtext,
      @NonNull TextView date, @NonNull TextView title) {
    this.rootView = rootView;
    this.amountSaved = amountSaved;
    this.brandlogo = brandlogo;
    this.brandtext = brandtext;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent-free overload here. For a detached row, pass a null parent with
   * attachToParent false, since true with a null parent fails at addView.
   */
  @NonNull
  public static RedeemedCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.redeemed_coupon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemedCouponListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_saved;
      TextView amountSaved = ViewBindings.findChildViewById(rootView, id);
      if (amountSaved == null) {
        break missingId;
      }

      id = R.id.brandlogo;
      ImageView brandlogo = ViewBindings.findChildViewById(rootView, id);
      if (brandlogo == null) {
        break missingId;
      }

      id = R.id.brandtext;
      TextView brandtext = ViewBindings.findChildViewById(rootView, id);
      if (brandtext == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type raises a ClassCastException
      // here.
      return new RedeemedCouponListItemBinding((LinearLayout) rootView, amountSaved, brandlogo,
          brandtext, date, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
