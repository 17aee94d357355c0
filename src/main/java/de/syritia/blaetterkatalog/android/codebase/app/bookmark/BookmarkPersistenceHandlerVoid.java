/*
 * Implements BookmarkPersistenceHandler with an empty body and holds no state.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

public class BookmarkPersistenceHandlerVoid implements BookmarkPersistenceHandler {
}
