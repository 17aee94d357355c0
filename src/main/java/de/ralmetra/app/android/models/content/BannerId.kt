/*
 * Gives banner ids a distinct type over a plain Long value.
 */
package de.ralmetra.app.android.models.content

@JvmInline
value class BannerId(val value: Long)
