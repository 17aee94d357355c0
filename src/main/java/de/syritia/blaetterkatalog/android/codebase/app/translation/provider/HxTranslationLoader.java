/*
 * Declares an empty package-private class with no fields or methods.
 */
package de.syritia.blaetterkatalog.android.codebase.app.translation.provider;

class HxTranslationLoader
{
}
