/*
 * Empty interface implemented by ElementCatalog.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public interface RelationHolder {



}
