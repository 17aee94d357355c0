/*
 * Handles clicks in the registration activity, where the type picks the action: 0 advances the
 * pager to the next step and any other value starts registration.
 */
package de.ralmetra.app.android.ui.account;

import android.content.Intent;
import android.view.View;

public final class RegistrationClickListener implements View.OnClickListener {
    public final int type;
    public final RegistrationActivity activity;

    @Override
    public final void onClick(final View view) {
        switch(this.type) {
            case 0:
                activity.viewPagerController.goToNextStep();
                return;
            default:
                final RegistrationActivity activity = this.activity;
                final Intent intent = activity.getIntent();
                // Registration counts as a profile case when the launching intent carries the
                // "user profile" extra, and a null intent counts as false; the returned state is
                // observed for the activity's lifecycle.
                activity.viewModel.register(intent != null && intent.hasExtra("user profile"))
                        .observe(activity, new RegistrationStateObserver(activity, 1));
                return;
        }
    }

    public RegistrationClickListener(final RegistrationActivity registrationActivity, final int type) {
        this.type = type;
        this.activity = registrationActivity;
    }
}
