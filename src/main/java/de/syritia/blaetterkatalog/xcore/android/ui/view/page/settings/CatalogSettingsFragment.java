/*
 * Preference screen for the catalog settings. It inflates its items from an XML resource and keeps
 * their values in the shared-preferences file named by the injected app settings, not in the
 * default file.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import dagger.android.support.AndroidSupportInjection;

import de.syritia.blaetterkatalog.android.codebase.app.settings.SharedPreference;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import javax.inject.Inject;

public class CatalogSettingsFragment extends PreferenceFragmentCompat implements SharedPreference {

    @Inject
    protected XCoreAppSettings xCoreAppSettings;

    public static CatalogSettingsFragment createInstance() {
        return new CatalogSettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must happen before super.onCreate, because PreferenceFragmentCompat calls
        // onCreatePreferences from there and that method reads xCoreAppSettings.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceManager manager = getPreferenceManager();
        // Set before the resource is added, so the inflated preferences read from and write to
        // this file.
        manager.setSharedPreferencesName(xCoreAppSettings.getSharedPreferencesId());

        addPreferencesFromResource(R.xml.catalog_prefs);
    }
}
