/*
 * Privacy screen that reuses the legal-notes activity with its own layout and adds a switch
 * mirroring a stored opt-out flag from the injected profile data source. onCreate loads the flag
 * into the switch, and each later check change writes the switch state back.
 */
package de.ralmetra.app.android.account.legalnotes;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.data.ProfileDataSource;

import javax.inject.Inject;

public class PrivacyActivity extends LegalNotesActivity {

	@Override
	protected final int getLayoutId() {
		return R.layout.privacy_activity;
	}

	@Inject
	ProfileDataSource optOutPreference;

	@BindView(R.id.optOutSwitch)
	Switch optOutSwitch;

	@Override
	public final void showOptOutSwitch() {
		optOutSwitch.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Injector.getComponent().inject(this);
		// Injection must come before this line, since optOutPreference is null until then. If
		// setting the checked state changes it, the change listener fires and writes the same
		// value back.
		optOutSwitch.setChecked(optOutPreference.isOptOut());
	}

	@OnCheckedChanged
	void onOptOutSwitchCheckChanged() {
		optOutPreference.setOptOut(optOutSwitch.isChecked());
	}
}
