/*
 * Public class with no fields, methods or state of its own.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

public class LocalizationHelper {
}
