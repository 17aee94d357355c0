/*
 * A marker interface for selectable items that declares no methods.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

public interface Selectable {}
