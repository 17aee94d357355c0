/*
 * Shows a what's-new screen whose button marks it seen, opens login with the splash data passed
 * in, and then finishes.
 */
package de.ralmetra.app.android.splash;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.ui.login.LoginActivityOld;

import javax.inject.Inject;

import org.parceler.Parcels;

public class WhatsNewActivity extends BaseActivity {

    @Inject
    WhatsNewController whatsNewController;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.whats_new_activity);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Injection follows ButterKnife binding; the controller is first used only when the button
        // is clicked.
        Injector.getAppComponent().injectWhatsNewActivity(this);
    }

    @OnClick(R.id.whats_new_button)
    void onOkButtonClicked() {
        whatsNewController.markWhatsNewSeen();
        // Defaults to false when the intent lacks the extra.
        boolean isAccountAllowed = getIntent().getBooleanExtra("is aaccount allowed", false);
        // The extra is unwrapped to SplashData and wrapped again, so login receives a Parcelable.
        startActivity(LoginActivityOld.createIntentWithSplashData(
                this,
                false,
                isAccountAllowed,
                Parcels.wrap((SplashData) Parcels.unwrap(getIntent().getParcelableExtra("splash data")))));
        finish();
    }
}
