package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

/**
 * Provides language specific translations.
 */

public interface TranslationProvider {}
