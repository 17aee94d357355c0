/*
 * Two-value size choice, SMALL or NORMAL, with SMALL at ordinal zero.
 */
package de.ralmetra.app.android.models.content;

public enum ContentHeight {
	SMALL,
	NORMAL
}
