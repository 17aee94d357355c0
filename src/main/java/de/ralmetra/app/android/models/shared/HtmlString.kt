/*
 * Gives a string its own type; the private text has no accessor here.
 */
package de.ralmetra.app.android.models.shared

@JvmInline
value class HtmlString(private val text: String)
