package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

/** Posted on the bus by BookmarkProvider whenever a catalog's bookmarks were added or removed. */
public class BookmarkChangedEvent {
}
