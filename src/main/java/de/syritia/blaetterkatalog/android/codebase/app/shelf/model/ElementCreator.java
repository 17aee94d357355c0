/*
 * Package-private interface that ElementType implements; it declares no methods.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

interface ElementCreator {



}
