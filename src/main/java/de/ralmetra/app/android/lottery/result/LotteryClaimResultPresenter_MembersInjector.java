/*
 * Dagger members injector for LotteryClaimResultPresenter, implementing the MembersInjector
 * contract for that class.
 */
package de.ralmetra.app.android.lottery.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LotteryClaimResultPresenter_MembersInjector implements MembersInjector<LotteryClaimResultPresenter> {
  @Override
  public void injectMembers(LotteryClaimResultPresenter instance) {
  }
}
