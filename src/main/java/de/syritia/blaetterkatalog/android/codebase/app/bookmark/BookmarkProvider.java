/*
 * Keeps bookmarks in memory as a map from catalog id to a page-sorted list. The map is loaded once
 * from a SharedPreferences string set in the constructor and written back whole by save.
 * addBookmark and remove change one list, sort it again, persist, and post a BookmarkChangedEvent
 * on the bus. Each bookmark is stored as one Base64 string from Bookmark.serialize, and entries
 * that fail to decode or encode are logged and skipped. The map is a plain HashMap with no
 * synchronization.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class BookmarkProvider {

	/**
	 * Each list is kept sorted by Bookmark.compareTo after every load, add or remove.
	 */
	public final HashMap<String, List<Bookmark>>	bookmarksByCatalog	= new HashMap<>();
	public final Context							context;
	public final String								preferencesName;
	public final String								preferencesKey;
	public final Bus								bus;

	public BookmarkProvider(final Context context, final String preferencesName, final String preferencesKey, final Bus bus) {
		super();
		this.context = context;
		this.preferencesName = preferencesName;
		this.preferencesKey = preferencesKey;
		this.bus = bus;
		this.bookmarksByCatalog.clear();
		final SharedPreferences bookmarkPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

		final Set<String> defaultDummy = new HashSet<>();
		// An absent key yields the empty default set; the null check covers a null return anyway.
		Set<String> bookmarks = bookmarkPreferences.getStringSet(preferencesKey, defaultDummy);
		if (bookmarks == null) {
			bookmarks = new HashSet<>();
		}
		for (final String bookmarkAsJSON : bookmarks) {
			try {
				final Bookmark bookmark = Bookmark.deserialize(bookmarkAsJSON);
				// On load, bookmarks are grouped by their own stored catalogId, not by the key
				// they were added under.
				if (this.bookmarksByCatalog.containsKey(bookmark.catalogId)) {
					this.bookmarksByCatalog.get(bookmark.catalogId).add(bookmark);
				} else {
					this.bookmarksByCatalog.put(bookmark.catalogId, new ArrayList<Bookmark>());
					this.bookmarksByCatalog.get(bookmark.catalogId).add(bookmark);
				}
			} catch (final BookmarkSerializationException e) {
				Timber.e(e, "Error de-serializing bookmark from shared preferences in provider.", new Object[0]);
			}
		}
		
		// After de-serialization we sort our bookmarks:
		for (final List<Bookmark> bookmarks2 : this.bookmarksByCatalog.values()) {
			// Sorting is needed because the stored HashSet gives the strings back in no set order.
			Collections.sort(bookmarks2);
		}
	}

	/**
	 * Rebuilds the full string set from every catalog and replaces the stored set; apply writes it
	 * asynchronously. Bookmarks that serialize to identical strings collapse into one entry.
	 */
	public final void save() {
		final SharedPreferences bookmarkPreferences = this.context.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);

		final Set<String> bookmarks = new HashSet<>();
		for (final List<Bookmark> bookmarksForCatalog : this.bookmarksByCatalog.values()) {
			for (final Bookmark bookmarkOfCatalog : bookmarksForCatalog) {
				try {
					bookmarks.add(Bookmark.serialize(bookmarkOfCatalog));
				} catch (final BookmarkSerializationException e) {
					final String idOfManualBookmark = bookmarkOfCatalog.catalogId + "-" + bookmarkOfCatalog.uid;
					Timber.e(e, "Unable to serialize bookmark: '%s' on commit in BookmarkProvider", new Object[] { idOfManualBookmark });
				}
			}
		}
		final SharedPreferences.Editor editor = bookmarkPreferences.edit();
		editor.putStringSet(this.preferencesKey, bookmarks).apply();
	}

	/**
	 * Returns the live stored list when present, so changes by the caller alter the map directly;
	 * an unknown id gets a fresh empty list that is not stored.
	 */
	public final List<Bookmark> getBookmarks(final String catalogId) {
		final List<Bookmark> bookmarks = this.bookmarksByCatalog.get(catalogId);
		return bookmarks == null ? new ArrayList<>() : bookmarks;
	}

	/**
	 * Removes only the first bookmark whose uid matches, and saves only when one was removed. It
	 * still stores the list under catalogId, even an empty one for an unknown id, and always posts
	 * the change event.
	 */
	public final void remove(final String catalogId, final String uid) {
		
		List<Bookmark> bookmarks = new ArrayList<>();
		if (this.bookmarksByCatalog.get(catalogId) != null) {
			bookmarks = this.bookmarksByCatalog.get(catalogId);
		}
		boolean removedAtLeastOne = false;
		final Iterator<Bookmark> iterator = bookmarks.iterator();
		while (iterator.hasNext()) {
			final Bookmark bookmark = iterator.next();
			if (bookmark.uid.equals(uid)) {
				iterator.remove();
				removedAtLeastOne = true;
				break;
			}
		}

		// Sort it before putting it!
		Collections.sort(bookmarks);
		this.bookmarksByCatalog.put(catalogId, bookmarks);
		if (removedAtLeastOne) {
			this.save();
		}
		final BookmarkChangedEvent changed = new BookmarkChangedEvent();
		this.bus.post(changed);
	}

	/**
	 * A bookmark with a matching uid is updated in place by copying label, note, title, pageNumber
	 * and subtitle. For example, uid "a" on page 3 re-added with page 9 becomes page 9 and the
	 * sort moves it. With no match, the given object is appended and kept as is. The list goes
	 * under the catalogId argument, which may differ from bookmark.catalogId, and reloading
	 * regroups by the latter.
	 */
	public final void addBookmark(final String catalogId, final Bookmark bookmark) {
		
		List<Bookmark> bookmarks = new ArrayList<>();
		if (this.bookmarksByCatalog.get(catalogId) != null) {
			bookmarks = this.bookmarksByCatalog.get(catalogId);
		}

		boolean replacedAtLeastOne = false;
		for (final Bookmark b : bookmarks) {
			if (b.uid.equals(bookmark.uid)) {
				b.label = bookmark.label;
				b.note = bookmark.note;
				b.title = bookmark.title;
				b.pageNumber = bookmark.pageNumber;
				b.subtitle = bookmark.subtitle;
				replacedAtLeastOne = true;
				break;
			}
		}

		if (!replacedAtLeastOne) {
			bookmarks.add(bookmark);
		}

		// Sort it before putting it!
		Collections.sort(bookmarks);
		this.bookmarksByCatalog.put(catalogId, bookmarks);
		// Unlike remove, this always saves and posts, even when nothing changed.
		this.save();
		final BookmarkChangedEvent changed = new BookmarkChangedEvent();
		this.bus.post(changed);
	}

}
