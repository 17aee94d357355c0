/*
 * Tags a String as HTML without checking or escaping it, forwarding characters, comparison and
 * toString to the wrapped text.
 */
package de.ralmetra.oak.models.strings

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A String containing HTML markup.
 */
@Serializable
@JvmInline
value class HtmlString(
    val html: String,
) : CharSequence by html,
    Comparable<String> by html {
    override fun toString(): String = html
}
