package de.ralmetra.app.android.ui.lottery.participation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LotteryParticipationFragment_MembersInjector implements MembersInjector<LotteryParticipationFragment> {
    /**
     * Assigns the presenter field directly, so that field must stay visible within this package
     * for the assignment to compile.
     */
    public static void injectPresenter(LotteryParticipationFragment lotteryParticipationFragment, LotteryParticipationPresenter lotteryParticipationPresenter) {
        lotteryParticipationFragment.presenter = lotteryParticipationPresenter;
    }
}
