/*
 * A screen that hosts a BookmarkListFragment and returns the user's choice to the caller as an
 * activity result. newIntent passes the currently selected bookmark index. onCreate reads that
 * index back and gives it to the fragment. When the fragment calls onBookmarkSelected, the
 * activity ends with RESULT_OK and an Intent built by BookmarkResult. The up button ends it with
 * RESULT_CANCELED and no data.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import de.syritia.blaetterkatalog.android.codebase.app.injection.component.ResourceProvider;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.xcore.android.ui.AppComponentHolder;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.BookmarkResult;
import de.ralmetra.app.android.R;

public class BookmarkListActivity extends AppCompatActivity implements BookmarkSelectionListener {

    /**
     * Read in onCreate right after inject(this); nothing else in this class sets it.
     */
    ResourceProvider resourceProvider;

    public static Intent newIntent(Context context, int selectedBookmarkIndex) {
        Intent intent = new Intent(context, BookmarkListActivity.class);
        intent.putExtra("selectedBookmarkIndex", selectedBookmarkIndex);

        return intent;
    }

    @Override
    public final void onBookmarkSelected(Bookmark bookmark) {
        // Sets the result before finishing, so the caller's result callback receives RESULT_OK
        // together with the chosen bookmark.
        setResult(RESULT_OK, new BookmarkResult(bookmark).toIntent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponentHolder.getComponent().inject(this);

        setContentView(R.layout.single_fragment_activity);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(resourceProvider.getString(R.string.bookmark_panel_title));

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Defaults to -1 when the Intent carries no index.
        final int selectedBookmarkIndex = getIntent().getIntExtra("selectedBookmarkIndex", -1);

        // Adds the fragment only on a first creation. After recreation the restored fragment keeps
        // the index it received before.
        if (getSupportFragmentManager().findFragmentByTag("bookmarkListFragment") == null) {
            final BookmarkListFragment bookmarkListFragment =
                    BookmarkListFragment.createInstance(selectedBookmarkIndex);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, bookmarkListFragment, "bookmarkListFragment")
                .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaving with the up arrow reports cancellation and carries no bookmark data.
                setResult(RESULT_CANCELED);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
