/*
 * Hilt entry point installed in the fragment component; the Hilt base fragment casts its generated
 * component to this type and calls inject on first attach.
 */
package de.ralmetra.app.android.ui.lottery.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LotteryClaimResultFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LotteryClaimResultFragment_GeneratedInjector {
    void inject(LotteryClaimResultFragment lotteryClaimResultFragment);
}
