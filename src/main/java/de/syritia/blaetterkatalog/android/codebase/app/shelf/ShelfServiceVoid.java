/*
 * Implements ShelfService with no members and adds no behaviour.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf;

public class ShelfServiceVoid implements ShelfService {
}
