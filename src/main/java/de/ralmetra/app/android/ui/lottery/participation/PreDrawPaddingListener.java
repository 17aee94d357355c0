/*
 * Sets the scroll view's bottom padding to the content layout's height just before drawing,
 * keeping the other three paddings, then unregisters the content view's pre-draw listener from the
 * content layout's observer.
 */
package de.ralmetra.app.android.ui.lottery.participation;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawPaddingListener implements ViewTreeObserver.OnPreDrawListener {
    public final LotteryParticipationContentView contentView;

    public PreDrawPaddingListener(
        LotteryParticipationContentView contentView
    ) {
        this.contentView = contentView;
    }

    @Override
    public final boolean onPreDraw() {
        LotteryParticipationContentView lotteryParticipationContentView = this.contentView;
        View scrollView = lotteryParticipationContentView.scrollView;
        // Pre-draw runs after layout, so the height is already measured; for example, a 180 px
        // layout gives 180 px of bottom padding.
        scrollView.setPadding(
            scrollView.getPaddingLeft(),
            lotteryParticipationContentView.scrollView.getPaddingTop(),
            lotteryParticipationContentView.scrollView.getPaddingRight(),
            lotteryParticipationContentView.contentLayout.getHeight()
        );
        lotteryParticipationContentView.contentLayout.getViewTreeObserver()
                .removeOnPreDrawListener(lotteryParticipationContentView.getPreDrawListener());
        // Returning true lets the current frame draw rather than cancelling it.
        return true;
    }
}
