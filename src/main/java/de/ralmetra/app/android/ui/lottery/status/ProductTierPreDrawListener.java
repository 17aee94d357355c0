/*
 * Defers the product tier icon load until the icon view has a width, then loads the item's image
 * once, sized from that width.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.view.ViewTreeObserver;

import de.ralmetra.app.android.ui.lottery.LegoUtils;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusProductTierItemDisplayModel;

class ProductTierPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LotteryStatusItemProductTierViewHolder holder;
    public final LotteryStatusProductTierItemDisplayModel model;
    public final int fallbackResId;

    public ProductTierPreDrawListener(
            LotteryStatusItemProductTierViewHolder holder,
            LotteryStatusProductTierItemDisplayModel model,
            int fallbackResId) {
        this.holder = holder;
        this.model = model;
        this.fallbackResId = fallbackResId;
    }

    @Override
    public boolean onPreDraw() {
        // The width is passed to the loader as the image height. While it is 0 the view is not
        // laid out yet, so the listener stays registered and tries again on the next pre-draw;
        // returning true never cancels the draw.
        int imageHeight = holder.iconView.getWidth();
        if (imageHeight == 0) {
            return true;
        }

        holder.iconView.getViewTreeObserver().removeOnPreDrawListener(this);
        LegoUtils.loadImage(holder.iconView, model.image, imageHeight, fallbackResId);
        return true;
    }
}
