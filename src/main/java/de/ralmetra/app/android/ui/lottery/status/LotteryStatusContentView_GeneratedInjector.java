/*
 * Entry point installed in Hilt's ViewComponent; Hilt_LotteryStatusContentView casts its view
 * component to this type to inject the view's fields.
 */
package de.ralmetra.app.android.ui.lottery.status;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LotteryStatusContentView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface LotteryStatusContentView_GeneratedInjector {
    void inject(LotteryStatusContentView view);
}
