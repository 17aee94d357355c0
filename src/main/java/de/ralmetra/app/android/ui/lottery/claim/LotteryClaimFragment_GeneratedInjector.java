/*
 * Entry point installed in the fragment component; the Hilt fragment base calls it on attach to
 * inject LotteryClaimFragment's fields.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LotteryClaimFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LotteryClaimFragment_GeneratedInjector {
    void injectLotteryClaimFragment(LotteryClaimFragment lotteryClaimFragment);
}
