/*
 * Exception that carries a message together with its underlying cause.
 */
package de.ralmetra.app.core.consent.impl

class UsercentricsControllerException(
    message: String,
    cause: Throwable
) : Exception(message, cause)
