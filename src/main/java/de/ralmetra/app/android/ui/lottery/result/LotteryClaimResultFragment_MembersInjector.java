package de.ralmetra.app.android.ui.lottery.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LotteryClaimResultFragment_MembersInjector implements MembersInjector<LotteryClaimResultFragment> {
    /**
     * Writes the field directly, so presenter must stay non-private and assignable after
     * construction.
     */
    public static void injectPresenter(LotteryClaimResultFragment lotteryClaimResultFragment, LotteryClaimResultPresenter presenter) {
        lotteryClaimResultFragment.presenter = presenter;
    }
}
