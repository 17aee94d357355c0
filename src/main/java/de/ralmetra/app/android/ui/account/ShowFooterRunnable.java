/*
 * Makes the privacy policy screen's button footer visible and enables its accept button.
 */
package de.ralmetra.app.android.ui.account;

import android.view.View;

public final class ShowFooterRunnable implements Runnable {
    public final PrivacyPolicyActivity activity;

    @Override
    public final void run() {
        // A null container skips both steps, which leaves the accept button's enabled state
        // unchanged.
        if (activity.binding.buttonContainer != null) {
            activity.binding.buttonContainer.setVisibility(View.VISIBLE);
            activity.binding.acceptButton.setEnabled(true);
        }
    }

    public ShowFooterRunnable(final PrivacyPolicyActivity activity) {
        this.activity = activity;
    }
}
