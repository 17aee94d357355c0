package de.ralmetra.app.core.consent.impl

/**
 * Forwards each exception to the Firebase Crashlytics instance, fetched through getInstance() on
 * every call.
 */
internal class FirebaseCrashlytics : Crashlytics {
    override fun recordException(
        throwable: Exception
    ) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
