package de.syritia.blaetterkatalog.android.codebase.app.views;

import android.os.Bundle;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * The codebase's start screen: shows BootstrapActivityFragment, which starts the bootstrap
 * service. DefaultSettingsFragment relaunches it when the app restarts.
 */
public class BootstrapActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new BootstrapActivityFragment())
                    .commit();
        }
    }
}
