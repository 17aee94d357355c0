/*
 * Empty interface implemented by ElementGroup.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public interface ElementHolder{


}
