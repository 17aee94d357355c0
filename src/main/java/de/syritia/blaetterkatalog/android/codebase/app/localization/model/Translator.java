package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

/**
 * Translates localization keys.
 */

public interface Translator {}
