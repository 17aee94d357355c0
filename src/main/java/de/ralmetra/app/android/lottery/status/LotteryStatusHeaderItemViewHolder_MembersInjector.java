/*
 * Member injector for LotteryStatusHeaderItemViewHolder; its injectMembers assigns nothing on the
 * given instance.
 */
package de.ralmetra.app.android.lottery.status;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LotteryStatusHeaderItemViewHolder_MembersInjector
    implements MembersInjector<LotteryStatusHeaderItemViewHolder> {

  @Override
  public void injectMembers(LotteryStatusHeaderItemViewHolder instance) {
  }
}
