/*
 * A LegalNotesActivity with its own layout that adds an opt-out switch. The switch's initial state
 * comes from the injected privacySettings. Each toggle writes the new state back through
 * onOptOutSwitchCheckChanged.
 */
package de.ralmetra.app.android.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.privacy.LoginPageFragment;

public class PrivacyActivity extends LegalNotesActivity {

    @Inject
    LoginPageFragment privacySettings;

    @BindView(R.id.optOutSwitch)
    Switch optOutSwitch;

    @Override
    protected final int getLayoutResId() {
        return R.layout.privacy_activity;
    }

    @Override
    protected final void onViewsReady() {
        optOutSwitch.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        android.support.a.a_2.w().a(this);

        // This must follow super.onCreate, where the switch is bound and its listener attached; a
        // state change here therefore calls setOptedOut with the value just read.
        optOutSwitch.setChecked(privacySettings.isOptedOut());
    }

    @OnCheckedChanged(R.id.optOutSwitch)
    void onOptOutSwitchCheckChanged() {
        // The current switch state is read rather than taken from the callback arguments.
        privacySettings.setOptedOut(optOutSwitch.isChecked());
    }
}
