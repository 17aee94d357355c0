/*
 * Interface that declares no methods of its own.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

public interface BookmarkPersistenceHandler
{

}
