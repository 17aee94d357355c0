/*
 * Takes an action on its target chosen by the variant. Variant 0 reacts to banner availability on
 * a banners holder. Variant 1 refreshes a coupon holder when a coupon arrives. Any other value
 * sets the string as a search view's query.
 */
package de.ralmetra.app.android.ui.coupon;

import de.ralmetra.app.android.ui.view.RalmetraSearchView;

import java.util.function.Consumer;

public final class SwitchConsumer implements Consumer {
  public final int variant;

  public final Object target;

  public SwitchConsumer(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
    switch (variant) {
      case 0: {
        BaseCouponsAdapter.BannersViewHolder holder = (BaseCouponsAdapter.BannersViewHolder) this.target;
        // False reports the holder's current binding position as lacking banners and drops its
        // banners; true changes nothing here.
        if (!(Boolean) value) {
          holder.callback.onBannersUnavailable(holder.getBindingAdapterPosition());
          holder.banners = null;
        } else {
          int stability = BaseCouponsAdapter.BannersViewHolder.stability;
        }
        return;
      }
      case 1: {
        BaseCouponsAdapter.BaseCouponViewHolder holder = (BaseCouponsAdapter.BaseCouponViewHolder) this.target;
        CouponDisplayModel model = (CouponDisplayModel) value;
        int stability = BaseCouponsAdapter.BaseCouponViewHolder.stability;
        // The arriving coupon is not applied directly; the holder refreshes from its own state.
        holder.refresh();
        return;
      }
      default:
        ((RalmetraSearchView) this.target).setQuery((String) value);
    }}
}
