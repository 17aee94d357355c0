package de.ralmetra.app.android.ui.main;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentContainerView;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.ui.coupon.event.KeyboardStateChangedEvent;

/**
 * Posts a {@link KeyboardStateChangedEvent} whenever the soft keyboard is shown or hidden.
 * The last processed state is cached so the event is not sent multiple times in a row.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View contentView;
    public final MainActivity activity;

    public KeyboardVisibilityListener(FragmentContainerView contentView, MainActivity activity) {
        this.contentView = contentView;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        int defaultKeyboardHeightDP = MainActivity.defaultFlag;

        Rect rootViewVisibleScreenSize = new Rect();
        contentView.getWindowVisibleDisplayFrame(rootViewVisibleScreenSize);
        int screenHeight = contentView.getRootView().getHeight();
        // Example: root height 2000 px and visible bottom 1400 px give a difference of 600, above
        // the 300 threshold, so the keyboard counts as open.
        int heightDifference = screenHeight - rootViewVisibleScreenSize.bottom;
        // The keyboard counts as open when it covers more than 15% of the screen
        double visibleThreshold = screenHeight * 0.15;

        final boolean shouldOpenKeyboard = heightDifference > visibleThreshold;
        // pendingTabSelection holds the last state. It is updated only after posting, so it still
        // has the old value while the event is posted.
        if (activity.pendingTabSelection != shouldOpenKeyboard) {
            KeyboardStateChangedEvent event = new KeyboardStateChangedEvent();
            EventBus.getDefault().post(event);
            this.activity.pendingTabSelection = shouldOpenKeyboard;
        }
    }
}
