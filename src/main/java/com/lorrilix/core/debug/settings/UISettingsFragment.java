/*
 * Shows the preference screen inflated from the UI XML resource and, each time it resumes, sets
 * the host activity's title to the UI debug string.
 */
package com.lorrilix.core.debug.settings;

import android.os.Bundle;

import com.lorrilix.core.R;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public class UISettingsFragment extends PreferenceFragmentCompat
{
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        addPreferencesFromResource(R.xml.ui);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getActivity().setTitle(R.string.activity_ui_debug);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference)
    {
        // Returning false handles no preference click here, so every click keeps the default
        // behaviour.
        return false;
    }
}
