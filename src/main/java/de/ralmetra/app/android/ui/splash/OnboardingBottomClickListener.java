/*
 * Forwards a click on the onboarding bottom view to that view's listener as an accept event. When
 * no listener is set, the click is ignored.
 */
package de.ralmetra.app.android.ui.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnboardingBottomClickListener implements View.OnClickListener {
    public final OnboardingBottomView bottomView;

    public OnboardingBottomClickListener(OnboardingBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so a listener set after construction is still used.
        OnboardingBottomView.Listener listener = this.bottomView.getListener();
        if (listener != null) {
            listener.onAccept();
        }
    }
}
