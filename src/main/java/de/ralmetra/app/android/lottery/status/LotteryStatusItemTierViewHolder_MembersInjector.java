/*
 * Member injector for LotteryStatusItemTierViewHolder; its injectMembers assigns nothing on the
 * given instance.
 */
package de.ralmetra.app.android.lottery.status;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LotteryStatusItemTierViewHolder_MembersInjector
    implements MembersInjector<LotteryStatusItemTierViewHolder> {

  @Override
  public void injectMembers(LotteryStatusItemTierViewHolder instance) {
  }
}
