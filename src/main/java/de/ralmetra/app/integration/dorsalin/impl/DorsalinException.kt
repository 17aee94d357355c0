/*
 * Marks a failure from the Dorsalin SDK and keeps the underlying cause attached.
 */
package de.ralmetra.app.integration.dorsalin.impl

class DorsalinException(message: String?, cause: Throwable) : IllegalStateException(message, cause)
