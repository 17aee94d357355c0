package de.ralmetra.app.core.consent.impl

/**
 * Reports a caught exception; FirebaseCrashlytics is one implementation.
 */
interface Crashlytics {
    fun recordException(
        throwable: Exception
    )
}
