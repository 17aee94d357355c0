/*
 * Wraps a date pattern string as the key for the cached formatter map.
 */
package de.ralmetra.android.ui.datetime

internal data class FormatterCacheKey(val pattern: String)
