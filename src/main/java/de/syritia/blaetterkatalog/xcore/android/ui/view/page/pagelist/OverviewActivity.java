/*
 * Shows a catalog's page overview in a single fragment and returns the chosen page to the caller.
 * createIntent puts the catalog name in the intent and the page list in OverviewFragment's static
 * DataHolder. onCreate fetches the list from that holder and passes both to a new fragment. When
 * the fragment reports a selection, the page index is returned as an OK result and the activity
 * finishes.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import de.syritia.blaetterkatalog.android.codebase.app.resources.text.TextProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.AppComponentHolder;
import de.ralmetra.app.android.R;

import java.util.List;

public class OverviewActivity extends AppCompatActivity implements OverviewFragment.OnPageSelectedListener {
        /**
         * Injected in onCreate before its first use for the action bar title.
         */
        TextProvider resourceProvider;


    /**
     * OverviewFragment.DataHolder.setData runs here, so the list must be set before the intent is started;
     * another setPages call before onCreate reads the list would change the pages shown.
     */
    public static Intent createIntent(Context context, String catalogName, List<OverviewItem> pages) {
        Intent intent = new Intent(context, OverviewActivity.class);
        intent.putExtra("catalogName", catalogName);
        // The pages are handed over through a static holder, not through the intent.
        OverviewFragment.DataHolder.setData(pages);
        return intent;
    }

    /**
     * -1 is Activity.RESULT_OK; the caller reads the chosen index under the key
     * resultKeyPageIndex.
     */
    @Override public final void onPageSelected(OverviewItem overviewItem) {
        Intent intent = new Intent();
        intent.putExtra("resultKeyPageIndex", overviewItem.pageIndex);
        setResult(-1, intent);
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getComponent().inject(this);
        setContentView(R.layout.single_fragment_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        // The title and Up arrow are set only when the toolbar installed above produced an action
        // bar.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(resourceProvider.getString(R.string.overview_panel_title));
        }

        String catalogName = getIntent().getStringExtra("catalogName");
		// The list is fetched on every onCreate, even when a fragment already exists and the list
		// goes unused.
		List<OverviewItem> pages = OverviewFragment.DataHolder.fetchData();

        // The tag check keeps a restored fragment after recreation instead of adding a second one;
        // in that case pages and catalogName are not passed on.
        if (getSupportFragmentManager().findFragmentByTag("pageListFragment") == null) {
            final OverviewFragment fragment;
			fragment = OverviewFragment.createInstance(catalogName, pages);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "pageListFragment").commit();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up finishes without calling setResult, so the caller gets the default canceled result
        // and no page index.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
