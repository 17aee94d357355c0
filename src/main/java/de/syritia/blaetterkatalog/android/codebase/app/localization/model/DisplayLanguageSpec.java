/*
 * A subtype of LocalizationSpec for display languages that adds no methods.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

public interface DisplayLanguageSpec extends LocalizationSpec {
}
