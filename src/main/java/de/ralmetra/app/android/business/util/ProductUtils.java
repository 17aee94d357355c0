/*
 * Empty class with no fields or methods declared.
 */
package de.ralmetra.app.android.business.util;

public class ProductUtils {
}
