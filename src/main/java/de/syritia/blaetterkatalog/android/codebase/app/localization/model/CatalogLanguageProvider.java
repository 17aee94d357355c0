package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

/**
 * The language of the catalog.
 */

public interface CatalogLanguageProvider {}
