/*
 * Hosts the share fragment for one catalog page and keeps its arguments across recreation.
 * onCreate reads the name, URL, page id, page amount and a boolean flag from the intent. For any
 * value the intent lacks, it falls back to the saved state, then copies the values into a new
 * fragment. onSaveInstanceState writes the same keys back, so that fallback finds them after the
 * activity is recreated.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import de.syritia.blaetterkatalog.android.codebase.app.resources.text.TextProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.AppComponentHolder;
import de.ralmetra.app.android.R;

public class ShareActivity extends androidx.appcompat.app.AppCompatActivity {
	/**
	 * These fields carry the values from onCreate to onSaveInstanceState.
	 */
	private String catalogName;
	private String catalogUrl;
	private String pageId;
	private Boolean bkboAllowed;
	private int pageAmount;
	TextProvider resourceProvider;


	public static Intent createIntent(Context context, String catalogName, String catalogUrl,
                                      String pageId, int pageAmount, Boolean bkboAllowed) {
		Intent intent = new Intent(context, de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareActivity.class);
		intent.putExtra("CATALOG_NAME", catalogName);
		intent.putExtra("CATALOG_URL", catalogUrl);
		intent.putExtra("PAGE_ID", pageId);
		intent.putExtra("PAGE_AMOUNT", pageAmount);
        intent.putExtra("extraIsBKBO", bkboAllowed);
		return intent;
	}

	/**
	 * Prefers the intent's string over the saved state; a key absent from both gives null, and so
	 * does a missing intent extra with a null bundle.
	 */
	private String readExtra(final String key, Bundle savedInstanceState) {
		if (getIntent() != null && getIntent().getStringExtra(key) != null) {
			return getIntent().getStringExtra(key);
		} else {
			return savedInstanceState != null ? savedInstanceState.getString(key) : null;
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppComponentHolder.getComponent().inject(this);



		catalogName = readExtra("CATALOG_NAME", savedInstanceState);
		catalogUrl = readExtra("CATALOG_URL", savedInstanceState);
        pageId = readExtra("PAGE_ID", savedInstanceState);
		// -666 marks a missing page amount in the intent
		pageAmount = getIntent() != null && getIntent().getIntExtra("PAGE_AMOUNT", -666) !=-666 ? getIntent().getIntExtra("PAGE_AMOUNT", -666) : savedInstanceState.getInt("PAGE_AMOUNT", -666);
		// Uses hasExtra rather than a sentinel because both boolean values are valid; when the key
		// is missing, the saved state is read, defaulting to false.
		bkboAllowed = getIntent() != null && getIntent().hasExtra("extraIsBKBO") ? getIntent().getBooleanExtra("extraIsBKBO", false) : savedInstanceState.getBoolean("extraIsBKBO", false);


		setContentView(R.layout.single_fragment_activity);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		setTitle(resourceProvider.getString(R.string.share_panel_title));
		androidx.appcompat.app.ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}

		// If a fragment with this tag already exists, no values are copied and the existing
		// fragment is left as it is.
		if (getSupportFragmentManager().findFragmentByTag("shareFragment") == null) {
			// The values are set directly on the fragment after createInstance rather than passed
			// as arguments.
			ShareFragment fragment = ShareFragment.createInstance(false);

			fragment.catalogName = catalogName;
			fragment.setCatalogURL(catalogUrl);
			fragment.pageID = pageId;
			fragment.pageAmount = pageAmount;


			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "shareFragment").commit();
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The keys match those read in onCreate, which is what makes the saved-state fallback
		// there work.
		outState.putString("CATALOG_NAME", catalogName);
		outState.putString("CATALOG_URL", catalogUrl);
		outState.putString("PAGE_ID", pageId);
		outState.putInt("PAGE_AMOUNT", pageAmount);
        outState.putBoolean("extraIsBKBO", bkboAllowed);
		super.onSaveInstanceState(outState);
	}
}
