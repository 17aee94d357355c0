/*
 * Selection entry whose toString returns a fixed text, with equality taken from
 * ShelfSelectionHelper.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class Country extends ShelfSelectionHelper {
@Override public String toString() {
    return "Country{ mName='null', mSelected=false}";
}
}
