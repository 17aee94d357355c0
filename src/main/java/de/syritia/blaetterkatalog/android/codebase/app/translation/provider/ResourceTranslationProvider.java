/*
 * Declares a public TranslationProvider implementation whose class body adds no fields or methods.
 */
package de.syritia.blaetterkatalog.android.codebase.app.translation.provider;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TranslationProvider;

public class ResourceTranslationProvider implements TranslationProvider
{
}
