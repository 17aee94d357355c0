/*
 * Calls ProgressBarWithGoalKt.drawProgressBar again with the captured progress, goal and two
 * bitmaps and the Composer given to invoke, then returns Unit.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBarWithGoalLambda implements Function2 {

    public final int progress;
    public final int goal;
    public final ImageBitmap progressImage;
    public final ImageBitmap backgroundImage;
    /**
     * Forwarded unchanged as drawProgressBar's last argument.
     */
    public final int changedBits;

    public ProgressBarWithGoalLambda(int progress, int goal, ImageBitmap progressImage, ImageBitmap backgroundImage, int changed, int changedBits) {
        this.progress = progress;
        this.goal = goal;
        this.progressImage = progressImage;
        this.backgroundImage = backgroundImage;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The first flag word is always updateChangedFlags(1), whatever Integer arrives, while the
        // stored changedBits is passed as the second.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        ProgressBarWithGoalKt.drawProgressBar(this.progress, this.goal, this.progressImage, this.backgroundImage, composer, updatedChanged, this.changedBits);
        return Unit.INSTANCE;
    }
}
