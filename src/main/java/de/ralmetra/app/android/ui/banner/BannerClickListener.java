/*
 * Runs one of a banner's callbacks when a view is clicked, chosen by the int clickType fixed at
 * construction. The callback is read from the banner at click time, not captured, so one set on
 * the banner later is still used. A null callback turns the click into a no-op.
 */
package de.ralmetra.app.android.ui.banner;

import android.view.View;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerView banner;
    public final int clickType;

    public BannerClickListener(BannerView bannerView, int clickType) {
        this.clickType = clickType;
        this.banner = bannerView;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 both run the click listener; any other value, negative ones included, runs
        // the close listener.
        switch (this.clickType) {
            case 0:
                Runnable listener = this.banner.getClickListener();
                if (listener != null) {
                    listener.run();
                    return;
                }
                return;
            case 1:
                Runnable listener2 = this.banner.getClickListener();
                if (listener2 != null) {
                    listener2.run();
                    return;
                }
                return;
            default:
                BannerImpressionRunnable bannerImpressionRunnable = this.banner.getCloseListener();
                if (bannerImpressionRunnable != null) {
                    bannerImpressionRunnable.run();
                    return;
                }
                return;
        }
    }
}
