/*
 * Content kinds, with UNKNOWN first; reordering the constants shifts every ordinal.
 */
package de.ralmetra.app.android.models.content;

public enum ContentType {
	UNKNOWN,
	GUIDE,
	PODCAST,
	SCAN_AND_GO
}
