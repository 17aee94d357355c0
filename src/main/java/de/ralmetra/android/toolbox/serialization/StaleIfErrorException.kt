/*
 * Exception type that carries a message and a required, non-null cause.
 */
package de.ralmetra.android.toolbox.serialization

class StaleIfErrorException(
    message: String,
    cause: Throwable,
) : Exception(message, cause)
