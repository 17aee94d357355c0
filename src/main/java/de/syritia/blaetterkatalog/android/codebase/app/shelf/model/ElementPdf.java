/*
 * Element subclass that overrides only toString.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class ElementPdf extends  Element {

@Override public String toString() {
	throw null;
}
}
