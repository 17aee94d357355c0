/*
 * Enumerates element kinds, each built with a restriction code. Each constant has an empty body,
 * so each is its own anonymous subclass.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public enum ElementType implements ElementCreator {

	GROUP(1) {},
	CATALOG(1) {},
	PDF(1) {},
	OFFICE(4) {},

	VIDEO(1) {},
	WEBSITE(2) {},

	USER_GROUP(1) {},
	IMAGEGALLERY(2) {}
	;

	/**
	 * The codes are distinct bits (1, 2, 4), so they can be combined with bitwise OR; for example,
	 * OFFICE(4) equals RESTRICTION_OFFLINE_ONLY.
	 */
	private static final int RESTRICTION_NONE = 1;
	private static final int RESTRICTION_ONLINE_ONLY = 2;
	private static final int RESTRICTION_OFFLINE_ONLY = 4;

	private int restrictions = 0;

	ElementType(int _restrictions) {
		restrictions = _restrictions;
	}
}
