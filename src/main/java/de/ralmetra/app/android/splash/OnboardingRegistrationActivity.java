/*
 * Offers a choice between registering by mail and skipping registration, carrying an optional
 * deep-link Uri from its starting intent to whichever screen comes next. createIntent() stores the
 * Uri under an extra key and getDeepLinkData() reads it back with the same key.
 */
package de.ralmetra.app.android.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.login.LoginWithMailActivity;

public class OnboardingRegistrationActivity extends BaseActivity {

    public static Intent createIntent(final Context context, final Uri deepLinkData) {
        final Intent intent = BaseActivity.createIntent(context,
                "de.ralmetra.app.android.onboarding.registration");
        // The key must match the one in getDeepLinkData(); a null Uri is stored as null and read
        // back as null.
        intent.putExtra("deep link data", deepLinkData);
        return intent;
    }

    private Uri getDeepLinkData() {
        return getIntent().getParcelableExtra("deep link data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.onboarding_registration_activity);
        // Runs after setContentView() so the buttons the binding looks up already exist.
        ButterKnife.bind(this);
        Injector.getAppComponent().injectBaseActivity(this);
    }

    @OnClick
    public void onRegisterMailClicked() {
        final Intent intent = LoginWithMailActivity.createIntent(this, true, getDeepLinkData());
        startActivity(intent);
    }

    @OnClick
    public void onSkipRegistrationClicked() {
        // The splash screen handles the deep link as its intent's data.
        final Intent intent = SplashScreen.Intents.newIntent(this).setData(getDeepLinkData());
        startActivity(intent);
    }

}
