/*
 * Empty class with no fields or methods; there is nothing on it to call.
 */
package de.ralmetra.app.android.business.util;

public class ResourceUtils {
}
