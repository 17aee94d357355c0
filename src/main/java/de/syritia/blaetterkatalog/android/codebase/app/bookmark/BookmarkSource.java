/*
 * Public class with no fields or methods.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

public class BookmarkSource
{

}
