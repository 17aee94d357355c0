/*
 * Dagger member injector for LotteryParticipationPresenter; its injectMembers assigns no fields on
 * the given instance.
 */
package de.ralmetra.app.android.lottery.participation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LotteryParticipationPresenter_MembersInjector implements MembersInjector<LotteryParticipationPresenter> {
  @Override
  public void injectMembers(LotteryParticipationPresenter instance) {
  }

}
