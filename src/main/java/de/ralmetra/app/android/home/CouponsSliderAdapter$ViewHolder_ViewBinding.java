/*
 * Assigns the five view fields of a coupon slider row holder from its item view by id, and nulls
 * them again on unbind. findRequiredViewAsType fails if an id is absent or has another view type,
 * so the row layout must contain brandImage, brandtext, discount_image, image and title. No
 * listeners are registered here, so unbind only clears fields.
 */
package de.ralmetra.app.android.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.DiscountView;

public class CouponsSliderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CouponsSliderAdapter.ViewHolder target;

    public CouponsSliderAdapter$ViewHolder_ViewBinding(CouponsSliderAdapter.ViewHolder viewHolder, View view)
    {
      this.target = viewHolder;
      viewHolder.brandLogoImageView = ((ImageView) Utils.findRequiredViewAsType(view, R.id.brandImage, "field 'brandLogoImageView'", ImageView.class));
      viewHolder.brandTextView = ((TextView) Utils.findRequiredViewAsType(view, R.id.brandtext, "field 'brandTextView'", TextView.class));
      viewHolder.discountView = ((DiscountView) Utils.findRequiredViewAsType(view, R.id.discount_image, "field 'discountView'", DiscountView.class));
      viewHolder.productImageView = ((ImageView) Utils.findRequiredViewAsType(view, R.id.image, "field 'productImageView'", ImageView.class));
      viewHolder.title = ((TextView) Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class));
    }

    @Override
    public final void unbind()
    {
      CouponsSliderAdapter.ViewHolder localViewHolder =
              this.target;
      if (localViewHolder == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // target is cleared before the fields, so a repeated unbind reaches the exception above
      // instead of nulling again.
      this.target = null;
      localViewHolder.brandLogoImageView = null;
      localViewHolder.brandTextView = null;
      localViewHolder.discountView = null;
      localViewHolder.productImageView = null;
      localViewHolder.title = null;
    }
}
