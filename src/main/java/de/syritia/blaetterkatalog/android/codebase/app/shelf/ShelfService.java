/*
 * Empty interface for a shelf service; it declares no methods.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf;

public interface ShelfService {
}
