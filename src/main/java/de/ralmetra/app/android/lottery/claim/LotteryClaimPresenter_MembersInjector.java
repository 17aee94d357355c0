/*
 * Implements the member-injection hook for LotteryClaimPresenter; injectMembers assigns nothing on
 * the given instance.
 */
package de.ralmetra.app.android.lottery.claim;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotteryClaimPresenter_MembersInjector implements MembersInjector<LotteryClaimPresenter> {
  @Override
  public void injectMembers(LotteryClaimPresenter instance) {
  }
}
