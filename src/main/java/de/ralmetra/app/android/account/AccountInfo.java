/*
 * Reads and writes account identifiers in SharedPreferences: the account hash, account id,
 * cashpoint hash and an integer sum of enabled feature toggles. saveAccountHashes writes only the
 * keys that the passed object supports, based on which interfaces it implements, and commits them
 * all with one apply.
 */
package de.ralmetra.app.android.account;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.webservices.model.ContainsAccountHashes;
import de.ralmetra.app.android.webservices.model.ContainsAccountInfos;
import de.ralmetra.app.android.webservices.model.ContainsFeatureTogglesMap;

public class AccountInfo implements ContainsFeatureToggles {
  private SharedPreferences preferences;
	private TimeProvider timeProvider;

  public AccountInfo(SharedPreferences preferences, TimeProvider timeProvider) {
    this.preferences = preferences;
		this.timeProvider = timeProvider;
	}

  public String getAccountHash() {
    return preferences.getString("account hash", null);
  }

  public String getAccountId() {
    return preferences.getString("account id", null);
  }

  public String getCashpointHash() {
    return preferences.getString("cashpoint hash", null);
  }

	/**
	 * Both the id and the hash must be stored. Saving an object that lacks ContainsAccountInfos
	 * writes no id, so this stays false unless an id was stored earlier.
	 */
	public boolean hasAccount() {
		return getAccountId() != null && getAccountHash() != null;
	}

	void saveAccountHashes(@NonNull ContainsAccountHashes containsAccountHashes) {
		SharedPreferences.Editor editor = preferences.edit();

		if(containsAccountHashes instanceof ContainsAccountInfos) {
			ContainsAccountInfos containsAccountInfos = (ContainsAccountInfos) containsAccountHashes;
			editor.putString("account id", containsAccountInfos.getAccountId());
		}

		if(containsAccountHashes instanceof ContainsFeatureTogglesMap) {
			editor.putInt("feature toggles",
				FeatureToggleUtils.sumEnabledFeatureValues((ContainsFeatureTogglesMap) containsAccountHashes)
			);
		}

		editor.putString("account hash", containsAccountHashes.getAccountHash());
		editor.putString("cashpoint hash", containsAccountHashes.getCashpointHash());
		// apply updates the in-memory values at once and writes to disk in the background, so
		// later reads in this process see the new values immediately.
		editor.apply();
	}

}
