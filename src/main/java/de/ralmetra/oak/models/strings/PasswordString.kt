/*
 * Wraps a String as a password, forwarding its characters and comparison to it, and serializes as
 * that single string.
 */
package de.ralmetra.oak.models.strings

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A String containing passwords.
 */
@Serializable
@JvmInline
value class PasswordString(
    val password: String,
) : CharSequence by password,
    Comparable<String> by password {
    override fun toString(): String = password
}
