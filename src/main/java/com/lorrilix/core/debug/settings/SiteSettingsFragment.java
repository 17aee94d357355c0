/*
 * Shows the preference screen inflated from the site XML resource and, each time it resumes, sets
 * the host activity's title to the stores string.
 */
package com.lorrilix.core.debug.settings;

import android.os.Bundle;

import com.lorrilix.core.R;

import androidx.preference.PreferenceFragmentCompat;

public class SiteSettingsFragment extends PreferenceFragmentCompat
{
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        addPreferencesFromResource(R.xml.site);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getActivity().setTitle(R.string.activity_stores);
    }
}
