/*
 * When a Lottie composition finishes loading, swaps the bitmaps of its image assets keyed
 * "image_0" and "image_1" for the two bitmaps given at construction, so the animation shows those
 * pictures instead of the ones it was built with. Every variant performs this same swap.
 */
package de.ralmetra.app.android.ui.dorrilia;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimPresenter;

public final class DorriLiaCompositionImageListener implements LottieOnCompositionLoadedListener {
    // 0: bon chance animation, otherwise lottery claim animation
    public final int variant;
    /**
     * Goes into "image_0", while secondImage goes into "image_1". Either may be null, which leaves
     * that asset as the composition loaded it.
     */
    public final Bitmap firstImage;
    public final Bitmap secondImage;

    public DorriLiaCompositionImageListener(Bitmap bitmap, Bitmap bitmap2, int variant) {
        this.variant = variant;
        this.firstImage = bitmap;
        this.secondImage = bitmap2;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        switch (variant) {
            case 0: {
                Point point = DorriLiaAnimationHelper.PORTRAIT_SIZE;
                // A null bitmap skips its asset, so one image can be replaced while the other
                // keeps the composition's own picture.
                if (this.firstImage != null) {
                    LottieImageAsset asset = (LottieImageAsset) composition.getImages().get("image_0");
                    // The asset map may lack the key; then nothing is set and no error is raised.
                    if (asset != null) {
                        asset.setBitmap(firstImage);
                    }
                }
                if (this.secondImage != null) {
                    LottieImageAsset asset = (LottieImageAsset) composition.getImages().get("image_1");
                    if (asset != null) {
                        asset.setBitmap(secondImage);
                    }
                }
                return;
            }
            default: {
                Point point = LotteryClaimPresenter.DEFAULT_CANVAS_SIZE;
                if (this.firstImage != null) {
                    LottieImageAsset asset = (LottieImageAsset) composition.getImages().get("image_0");
                    if (asset != null) {
                        asset.setBitmap(firstImage);
                    }
                }
                if (this.secondImage != null) {
                    LottieImageAsset asset = (LottieImageAsset) composition.getImages().get("image_1");
                    if (asset != null) {
                        asset.setBitmap(secondImage);
                    }
                }
                return;
            }
        }
    }
}
