/*
 * Shows a privacy policy change screen and carries splash data on to the login screen.
 * createIntent stores the splash data wrapped with Parceler, plus a registration flag in the
 * three-argument form. The agree button reads both back, records acceptance through the
 * repository, starts login and finishes. Tapping the policy body opens the legal notes screen on
 * top of this one.
 */
package de.ralmetra.app.android.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.ui.login.LoginActivityOld;
import de.ralmetra.app.android.splash.SplashData;

import org.parceler.Parcels;

public class PrivacyPolicyChangeActivity extends BaseActivity
{
    /**
     * Assigned by the injector in onCreate, so it is null until onCreate has run.
     */
    PrivacyPolicyRepository policyRepository;

    public static Intent createIntent(
        final Context source,
        final SplashData splashData)
    {
        final Intent intent = createIntent(source, "de.ralmetra.app.android.account.privacy_policy_change");
        // The key "splash data" must match the one read in onAgreePrivacyPolicyClicked.
        intent.putExtra("splash data", Parcels.wrap(splashData));
        return intent;
    }

    public static Intent createIntent(
        final Context source,
        final SplashData splashData,
        final boolean registrationAllowed)
    {
        // Builds on the two-argument overload, so the intent carries the splash data as well as
        // the flag.
        final Intent intent = createIntent(source, splashData);
        intent.putExtra("is aaccount allowed", registrationAllowed);
        return intent;
    }

    @OnClick(R.id.policy_agreement_button)
    public void onAgreePrivacyPolicyClicked()
    {
        // Parcels.unwrap reverses the wrap done in createIntent.
        final SplashData splashData = (SplashData) Parcels.unwrap(getIntent().getParcelableExtra("splash data"));
        final Context context = this;
        policyRepository.acceptPolicy();
        // If the intent came from the two-argument overload, the flag extra is absent and defaults
        // to false.
        final Intent startActivity = LoginActivityOld.createIntent(context, false, getIntent().getBooleanExtra("is aaccount allowed", false), splashData);
        startActivity(startActivity);
        // finish removes this screen, so going back from login does not return to the policy
        // prompt.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_change_activity);
        ButterKnife.bind(this);
        // Injection runs right after binding within onCreate, so policyRepository is set before
        // any click can reach onAgreePrivacyPolicyClicked.
        Injector.getComponent().inject(this);
    }

    @OnClick(R.id.policy_change_body_clickable)
    public void onOpenPrivacyPolicyClicked()
    {
        // This activity is not finished here, so going back from legal notes returns to the
        // agreement screen.
        final Intent startActivity = LegalNotesActivity.createLoadIntent(this, "374", "privacyStatement", 0);
        startActivity(startActivity);
    }
}
