/*
 * Empty utility class with no fields or methods of its own.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview;

public class ScreenUtils {
}
