/*
 * Finds the promotion cell's nine bound views in its row layout. It attaches click listeners to
 * the favorite icon and to the whole item, each built with this binding and the view holder.
 * unbind reverses this: it nulls every field on the view holder, detaches both listeners and drops
 * the stored views. A second call throws because target is already null.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class PromotionAbstractViewHolder_ViewBinding implements Unbinder {
  private PromotionAbstractViewHolder target;
  /**
   * The favorite and item views are kept so unbind can remove their listeners.
   */
  private View favoriteView;
  private View promotionItemView;

  public PromotionAbstractViewHolder_ViewBinding(PromotionAbstractViewHolder promotionAbstractViewHolder, View view) {
    this.target = promotionAbstractViewHolder;
    promotionAbstractViewHolder.amountLabel = Utils.findRequiredViewAsType(view, R.id.amount_label, "field 'amountLabel'", TextView.class);
    promotionAbstractViewHolder.brandText = Utils.findRequiredViewAsType(view, R.id.brandtext, "field 'brandText'", TextView.class);
    // The favorite view is both a field and a click target. It is found once, cast to ImageView
    // for the field, and given the listener.
    View view2 = Utils.findRequiredView(view, R.id.favorite, "field 'favorite' and method 'onFavorite'");
    promotionAbstractViewHolder.favorite = Utils.castView(view2, R.id.favorite, "field 'favorite'", ImageView.class);
    this.favoriteView = view2;
    view2.setOnClickListener(new FavoriteClickListener(this, promotionAbstractViewHolder));
    // The two badge labels are only shown or hidden, so they are bound as plain View without a
    // cast.
    promotionAbstractViewHolder.ideenWeltLabel = Utils.findRequiredView(view, R.id.ideenwelt_label, "field 'ideenWeltLabel'");
    promotionAbstractViewHolder.priceBeforeContainer = Utils.findRequiredViewAsType(view, R.id.sale_price_before_container, "field 'priceBeforeContainer'", ViewGroup.class);
    promotionAbstractViewHolder.promotionImageView = Utils.findRequiredViewAsType(view, R.id.promotion_image, "field 'promotionImageView'", ImageView.class);
    promotionAbstractViewHolder.promotionLabel = Utils.findRequiredViewAsType(view, R.id.promotion_label, "field 'promotionLabel'", TextView.class);
    promotionAbstractViewHolder.salePriceContainer = Utils.findRequiredViewAsType(view, R.id.sale_price_container, "field 'salePriceContainer'", ViewGroup.class);
    promotionAbstractViewHolder.superSparTippLabel = Utils.findRequiredView(view, R.id.super_spar_tipp_label, "field 'superSparTippLabel'");
    // The item root has no field; it is looked up only so it can receive the click listener.
    View view3 = Utils.findRequiredView(view, R.id.promotion_item, "method 'onItemClick'");
    this.promotionItemView = view3;
    view3.setOnClickListener(new PromotionItemClickListener(this, promotionAbstractViewHolder));
  }

  @Override
  public final void unbind() {
    PromotionAbstractViewHolder promotionAbstractViewHolder = this.target;
    if (promotionAbstractViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    promotionAbstractViewHolder.amountLabel = null;
    promotionAbstractViewHolder.brandText = null;
    promotionAbstractViewHolder.favorite = null;
    promotionAbstractViewHolder.ideenWeltLabel = null;
    promotionAbstractViewHolder.priceBeforeContainer = null;
    promotionAbstractViewHolder.promotionImageView = null;
    promotionAbstractViewHolder.promotionLabel = null;
    promotionAbstractViewHolder.salePriceContainer = null;
    promotionAbstractViewHolder.superSparTippLabel = null;
    // Listeners are detached before the stored views are dropped, because the views are needed to
    // call setOnClickListener.
    this.favoriteView.setOnClickListener(null);
    this.favoriteView = null;
    this.promotionItemView.setOnClickListener(null);
    this.promotionItemView = null;
  }
}
