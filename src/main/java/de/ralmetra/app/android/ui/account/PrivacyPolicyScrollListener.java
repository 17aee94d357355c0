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
        final int scrollY = activity.scrollView.getScrollY();
        // Fires only once. After the hint is GONE, later scrolls do nothing, so the transition
        // starts only the first time the view leaves the top.
        if (activity.scrollHint.getVisibility() != View.GONE && scrollY > 0) {
            activity.scrollHint.setVisibility(View.GONE);
            activity.sceneTransition.start();
        }
    }

    public PrivacyPolicyScrollListener(final PrivacyPolicyActivity activity) {
        this.activity = activity;
    }
}
