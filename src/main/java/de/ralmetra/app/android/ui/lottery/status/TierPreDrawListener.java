/*
 * Waits for the tier icon view to be measured, then loads the image from imageUrl at a size taken
 * from the view's width, passing along the fallback drawable chosen by the view holder.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.view.ViewTreeObserver;

import de.ralmetra.app.android.ui.lottery.LegoUtils;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusTierItemDisplayModel;

class TierPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LotteryStatusItemTierViewHolder holder;
    public final LotteryStatusTierItemDisplayModel model;
    public final int fallbackResId;

    public TierPreDrawListener(LotteryStatusItemTierViewHolder holder, LotteryStatusTierItemDisplayModel model, int fallbackResId) {
        this.holder = holder;
        this.model = model;
        this.fallbackResId = fallbackResId;
    }

    @Override
    public boolean onPreDraw() {
        int imageHeight = holder.iconView.getWidth();
        if (imageHeight == 0) {
            return true;
        }

        // Removing the listener before loading means one load per registration, even though
        // pre-draw fires before every draw pass.
        holder.iconView.getViewTreeObserver().removeOnPreDrawListener(this);
        LegoUtils.loadImage(holder.iconView, model.imageUrl, imageHeight, fallbackResId);
        return true;
    }
}
