/*
 * A localization spec that also exposes the catalog's language code.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

public interface CatalogLanguageSpec extends LocalizationSpec {
    String getCatalogLanguageCode();
}
