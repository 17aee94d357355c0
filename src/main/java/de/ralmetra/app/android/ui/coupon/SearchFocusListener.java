/*
 * Activates search on the owning adapter when the search view gains focus. Losing focus triggers
 * no action.
 */
package de.ralmetra.app.android.ui.coupon;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {
  public final LegacyCouponsAdapter.SearchCouponsViewHolder viewHolder;

  public SearchFocusListener(LegacyCouponsAdapter.SearchCouponsViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public void onFocusChange(View view, boolean focused) {
    if (!focused) {
      int stability = LegacyCouponsAdapter.SearchCouponsViewHolder.stability;
    } else {
      LegacyCouponsAdapter.activateSearch(viewHolder.adapter);
    }
  }
}
