/*
 * A screen that shows one AdditionalContentFragment, built from a URL passed in the launching
 * Intent, beneath a toolbar with an up button. newIntent builds that Intent. onCreate injects
 * dependencies, sets the title from resourceProvider and adds the fragment unless the fragment
 * manager already holds one under the same tag.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import javax.inject.Inject;

import de.syritia.blaetterkatalog.android.codebase.app.injection.component.ResourceProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.AppComponentHolder;
import de.ralmetra.app.android.R;

public class AdditionalContentActivity extends AppCompatActivity {

    @Inject
    ResourceProvider resourceProvider;

    public static Intent newIntent(Context context, String additionalContentUrl) {
        Intent intent = new Intent(context, AdditionalContentActivity.class);
        // onCreate reads the URL back under this exact key, so the two strings must match.
        intent.putExtra("additionalContentUrl", additionalContentUrl);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the title is set, because that step reads resourceProvider.
        AppComponentHolder.getComponent().inject(this);

        setContentView(R.layout.single_fragment_activity);

        final String additionalContentUrl = getIntent().getStringExtra("additionalContentUrl");

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(resourceProvider.getString(R.string.additional_content_panel_title));

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // After recreation the fragment manager restores the earlier fragment under this tag. The
        // check stops a second copy from being added, and in that case the extra is not used
        // again.
        if (getSupportFragmentManager().findFragmentByTag("additionalContentFragment") == null) {
            AdditionalContentFragment additionalContentFragment = AdditionalContentFragment.createInstance(additionalContentUrl);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, additionalContentFragment, "additionalContentFragment").commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow closes this screen instead of going to a parent activity.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
