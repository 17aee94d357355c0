package de.ralmetra.oak.models.strings

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A String containing Common Mark markdown text.
 */
@Serializable
@JvmInline
value class CommonMarkString(
    val text: String,
) : CharSequence by text,
    Comparable<String> by text {
    /**
     * Returns the raw markdown, so string templates embed it unchanged.
     */
    override fun toString(): String = text
}
