/*
 * Checked exception for Bookmark serialization failures; it can carry a message alone or a message
 * with a cause.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

public class BookmarkSerializationException extends Exception {

	public BookmarkSerializationException(String detailMessage) {
		super(detailMessage);
	}

	public BookmarkSerializationException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

}
