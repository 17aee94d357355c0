/*
 * Hilt entry point in the fragment component; the fragment's base class casts its component to
 * this interface and calls inject once on attach.
 */
package de.ralmetra.app.android.ui.lottery.participation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LotteryParticipationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LotteryParticipationFragment_GeneratedInjector {
    void inject(LotteryParticipationFragment lotteryParticipationFragment);
}
