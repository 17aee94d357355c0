/*
 * Shows a catalog's table of contents in a single fragment and returns the chosen entry's page id.
 * createIntent puts the items, as a parcelable list, into the intent along with the catalog name,
 * page count and selected index. onCreate reads them back with defaults and builds the fragment
 * unless one with the tag already exists. A selection sets an OK result with the page id, the Up
 * button sets a canceled result, and both then finish.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import de.syritia.blaetterkatalog.android.codebase.app.resources.text.ResourceProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.AppComponentHolder;
import de.ralmetra.app.android.R;

import java.util.ArrayList;

public class TocActivity extends androidx.appcompat.app.AppCompatActivity implements TocFragment.OnTocItemSelectedListener {
        /**
         * Injected in onCreate; the title lookup below depends on it.
         */
        ResourceProvider resourceProvider;


	public static Intent createIntent(Context context,
                                      String catalogName,
									  int numPages,
									  ArrayList<TocListItem> tocListItems,
									  int selectedTocIndex) {
		Intent intent = new Intent(context, de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocActivity.class);
		intent.putParcelableArrayListExtra("tocListItems", tocListItems);
		intent.putExtra("catalogName", catalogName);
		intent.putExtra("numPages", numPages);
		intent.putExtra("selectedTocIndex", selectedTocIndex);
		return intent;
	}

	@Override public final void onTocItemSelected(TocListItem tocItem) {
		Intent intent = new Intent();
		// The caller reads the chosen page id under resultKeyPageId, and -1 below is
		// Activity.RESULT_OK.
		intent.putExtra("resultKeyPageId", tocItem.pageId);
		setResult(-1, intent);
		finish();
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppComponentHolder.getComponent().inject(this);
		setContentView(R.layout.single_fragment_activity);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The title comes through the injected ResourceProvider's text provider, so inject must
        // run before this line.
        setTitle(resourceProvider.getTextProvider().getString(R.string.contents_panel_title));
		androidx.appcompat.app.ActionBar ab = getSupportActionBar();
		if (ab != null) ab.setDisplayHomeAsUpEnabled(true);
		

		// Defaults apply when extras are absent: a null list, 0 pages and a selected index of -1.
		ArrayList<TocListItem> tocListItems = getIntent().getParcelableArrayListExtra("tocListItems");
		String catalogName = getIntent().getStringExtra("catalogName");
		int numPages = getIntent().getIntExtra("numPages", 0);
		int selectedTocIndex = getIntent().getIntExtra("selectedTocIndex", -1);

		// On recreation the tagged fragment is kept, so the extras read above go unused.
		if (getSupportFragmentManager().findFragmentByTag("tocFragment") == null) {
			TocFragment f = TocFragment.createInstance(catalogName, numPages, tocListItems, selectedTocIndex);
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, f, "tocFragment").commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId()==android.R.id.home) {
			// 0 is Activity.RESULT_CANCELED, set explicitly before finishing.
			setResult(0);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
