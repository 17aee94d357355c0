package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;

/** Told when a bookmark of the list is chosen. */
public interface BookmarkSelectionListener {

    void onBookmarkSelected(Bookmark bookmark);
}
