package de.ralmetra.app.android.ui.lottery.claim;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.lottery.ClearLottieCache;

@DaggerGenerated
@QualifierMetadata
public final class LotteryClaimFragment_MembersInjector implements MembersInjector<LotteryClaimFragment> {
    
    @Override
    @SuppressWarnings("unchecked")
    public void injectMembers(LotteryClaimFragment instance) {
        // Only checks the instance. The fields are written by the static inject methods, not here.
        checkInjected(instance);
    }

    /**
     * Writes the field directly, so the presenter and clearLottieCache fields must stay visible to
     * this package.
     */
    public static void injectPresenter(LotteryClaimFragment instance, LotteryClaimPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectClearLottieCache(LotteryClaimFragment instance, ClearLottieCache clearLottieCache) {
        instance.clearLottieCache = clearLottieCache;
    }


    public static void checkInjected(LotteryClaimFragment instance) {
        // fails fast on a null fragment
        instance.getClass();
    }
}
