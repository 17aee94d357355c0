/*
 * Interface joining BkHome typed with BookmarkSource and BookmarkPersistenceHandler, adding
 * nothing.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import de.syritia.blaetterkatalog.android.codebase.app.BkHome;

public interface BookmarkHome extends BkHome<BookmarkSource>, BookmarkPersistenceHandler {

}
