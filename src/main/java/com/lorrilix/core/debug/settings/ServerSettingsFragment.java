/*
 * Builds its preference screen in code: a text field for the server address and a one-entry list
 * of addresses, each keyed and titled by the strings in the fields. Choosing from the list writes
 * the chosen value into the text field.
 */
package com.lorrilix.core.debug.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

/**
 * Debug screen for the server address: a free text field and a list of known addresses; picking
 * one from the list copies it into the text field.
 */
public class ServerSettingsFragment extends PreferenceFragmentCompat
{
    String mServerAddressKey;
    String mServerAddressValue;
    String mServerAddressListKey;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        Context context = getPreferenceManager().getContext();
        // Runs before any of the three fields below is read, so whatever it assigns is what the
        // keys, titles and values use.
        new ServerSettingsFragment_ViewBinding(this, context);

        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);

        EditTextPreference address = new EditTextPreference(context);
        address.setKey(mServerAddressKey);
        address.setTitle(mServerAddressKey);
        // Applies only while nothing is stored under this key yet.
        address.setDefaultValue(mServerAddressValue);
        address.setSummaryProvider(EditTextPreference.SimpleSummaryProvider.getInstance());

        ListPreference addressList = new ListPreference(context);
        addressList.setKey(mServerAddressListKey);
        addressList.setTitle(mServerAddressListKey);
        addressList.setEntries(new CharSequence[] { mServerAddressValue });
        addressList.setEntryValues(new CharSequence[] { mServerAddressValue });
        // Returning true lets the list keep the chosen value as well; setText on the text field
        // stores the copied value under its own key.
        addressList.setOnPreferenceChangeListener((preference, newValue) -> {
            address.setText(String.valueOf(newValue));
            return true;
        });

        screen.addPreference(address);
        screen.addPreference(addressList);
        setPreferenceScreen(screen);
    }
}
