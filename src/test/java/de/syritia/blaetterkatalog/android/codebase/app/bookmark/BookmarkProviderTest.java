package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bookmarks job: a bookmark set on a catalog page is stored and read back by a new provider. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkProviderTest {

    @Test
    public void bookmarkIsStoredUpdatedAndRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        Bus bus = new Bus(ThreadEnforcer.ANY);
        BookmarkProvider provider = new BookmarkProvider(context, "BkSharedPreferences", "prefs_bm_storage", bus);

        provider.addBookmark("cat1", new Bookmark(5, "cat1", "Spring", "Offers", "uid-1", "p5"));
        provider.addBookmark("cat1", new Bookmark(2, "cat1", "Cover", "Start", "uid-2", "p2"));

        // A new provider reads what the first one saved, sorted and grouped by catalog.
        BookmarkProvider reloaded = new BookmarkProvider(context, "BkSharedPreferences", "prefs_bm_storage", bus);
        List<Bookmark> stored = reloaded.getBookmarks("cat1");
        assertEquals(2, stored.size());
        assertTrue(stored.get(0).pageNumber <= stored.get(1).pageNumber);

        // The same uid updates the bookmark in place.
        reloaded.addBookmark("cat1", new Bookmark(7, "cat1", "Spring", "Offers", "uid-1", "p7"));
        reloaded.remove("cat1", "uid-2");
        List<Bookmark> after = new BookmarkProvider(context, "BkSharedPreferences", "prefs_bm_storage", bus).getBookmarks("cat1");
        assertEquals(1, after.size());
        assertEquals(7, after.get(0).pageNumber);
        assertEquals("uid-1", after.get(0).uid);
    }
}
