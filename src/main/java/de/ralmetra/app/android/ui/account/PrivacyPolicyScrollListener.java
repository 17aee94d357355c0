/*
 * Watches the policy screen's scroll view and, on the first scroll away from the top, hides the
 * scroll hint and runs the activity's scene transition when it has one.
 */
package de.ralmetra.app.android.ui.account;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Hides the scroll hint once the user has scrolled the policy.
 */
public final class PrivacyPolicyScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final PrivacyPolicyActivity activity;

    @Override
    public final void onScrollChanged() {
        final int scrollY = activity.binding.scrollView.getScrollY();
        // Checking the hint's visibility first means hiding it and running the transition happen
        // once; later scrolls find the hint already GONE.
        if (activity.binding.scrollHint.getVisibility() != View.GONE && scrollY > 0) {
            activity.binding.scrollHint.setVisibility(View.GONE);
            final Runnable sceneTransition = activity.getSceneTransition();
            if (sceneTransition != null) {
                sceneTransition.run();
            }
        }
    }

    public PrivacyPolicyScrollListener(final PrivacyPolicyActivity activity) {
        this.activity = activity;
    }
}
