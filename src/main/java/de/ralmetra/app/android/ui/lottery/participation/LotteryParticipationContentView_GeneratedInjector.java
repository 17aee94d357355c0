/*
 * Hilt entry point in the view component; the content view's base class casts its component to
 * this interface and calls inject on itself.
 */
package de.ralmetra.app.android.ui.lottery.participation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LotteryParticipationContentView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface LotteryParticipationContentView_GeneratedInjector {
    void inject(LotteryParticipationContentView lotteryParticipationContentView);
}
