/*
 * Hilt entry point installed in the fragment component; calling inject fills the injected fields
 * of a LotteryStatusFragment from that component's bindings.
 */
package de.ralmetra.app.android.ui.lottery.status;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LotteryStatusFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LotteryStatusFragment_GeneratedInjector {
  void inject(LotteryStatusFragment lotteryStatusFragment);
}
