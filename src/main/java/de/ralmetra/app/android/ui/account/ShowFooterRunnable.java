package de.ralmetra.app.android.ui.account;

import android.view.View;

public final class ShowFooterRunnable implements Runnable {
    public final PrivacyPolicyActivity$1 owner;

    @Override
    public final void run() {
        final PrivacyPolicyActivity activity = owner.activity;
        // Does nothing when the container is null. Otherwise it shows the footer and enables
        // accept together.
        if (activity.buttonContainer != null) {
            activity.buttonContainer.setVisibility(View.VISIBLE);
            activity.acceptButton.setEnabled(true);
        }
    }

    public ShowFooterRunnable(final PrivacyPolicyActivity$1 privacyActivity$1) {
        this.owner = privacyActivity$1;
    }
}
