/*
 * ElementGroup subclass that inherits copy, clone and equality unchanged.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class ElementUserGroup extends ElementGroup {

  }
