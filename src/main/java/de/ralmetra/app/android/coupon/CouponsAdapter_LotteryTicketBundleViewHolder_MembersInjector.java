/*
 * Member injector for CouponsAdapter.LotteryTicketBundleViewHolder whose injectMembers sets
 * nothing, so calling it leaves the holder unchanged.
 */
package de.ralmetra.app.android.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CouponsAdapter_LotteryTicketBundleViewHolder_MembersInjector implements MembersInjector<CouponsAdapter.LotteryTicketBundleViewHolder> {
  @Override
  public void injectMembers(CouponsAdapter.LotteryTicketBundleViewHolder instance) {
  }
}
