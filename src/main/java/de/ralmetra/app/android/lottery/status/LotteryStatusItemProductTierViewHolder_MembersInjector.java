/*
 * Member injector for LotteryStatusItemProductTierViewHolder; its injectMembers assigns nothing on
 * the given instance.
 */
package de.ralmetra.app.android.lottery.status;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LotteryStatusItemProductTierViewHolder_MembersInjector
    implements MembersInjector<LotteryStatusItemProductTierViewHolder> {

  @Override
  public void injectMembers(LotteryStatusItemProductTierViewHolder instance) {
  }
}
