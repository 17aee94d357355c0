/*
 * Activity that hosts the catalog preference screen. It sets the toolbar as the action bar with an
 * up arrow, titles it with the translated settings sub-header, and places a
 * CatalogSettingsFragment in the fragment container. Callers build the launch intent with
 * createStartIntent. Pressing up finishes the activity with RESULT_CANCELED.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import dagger.android.support.DaggerAppCompatActivity;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Inject;

public class CatalogSettingsActivity extends DaggerAppCompatActivity {

    @Inject
    XCoreTranslator xCoreTranslator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs the Dagger injection in DaggerAppCompatActivity, so xCoreTranslator
        // can be used from here on.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.single_fragment_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        setTitle(xCoreTranslator.translate("app_settings_section_view_sub_header"));

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        attachFragmentIfNotExists();
    }

    private void attachFragmentIfNotExists() {
        final String fragmentTag = "settingsFragment";

        // After a recreation such as a rotation, the fragment manager has already restored the
        // tagged fragment. Looking it up first keeps a second copy from being added on top.
        Fragment settingsFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

        if (settingsFragment == null) {
            settingsFragment = CatalogSettingsFragment.createInstance();

            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, settingsFragment, fragmentTag);
            fragmentTransaction.commit();
        }
    }

    public static Intent createStartIntent(Context context) {
        return new Intent(context, CatalogSettingsActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Every up press gives RESULT_CANCELED and no result data; the caller gets nothing
            // back from the settings screen.
            setResult(RESULT_CANCELED);

            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
