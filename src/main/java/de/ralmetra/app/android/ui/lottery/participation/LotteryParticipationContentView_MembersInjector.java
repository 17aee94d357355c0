package de.ralmetra.app.android.ui.lottery.participation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * It has no inject methods, so no view fields are set through it.
 */
@QualifierMetadata
@DaggerGenerated
public final class LotteryParticipationContentView_MembersInjector implements MembersInjector<LotteryParticipationContentView> {

  /**
   * The class has no injected fields (its views are bound when attached), so nothing is set.
   */
  @Override
  public void injectMembers(LotteryParticipationContentView instance) {
  }
}
