@file:JvmName("CrashReportingKt")

package de.ralmetra.app.android.ui.shared.tracking

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports a handled failure of the app's own logic to Crashlytics as a non-fatal, with [message]
 * logged before it.
 */
fun Throwable.reportBusinessException(crashlytics: FirebaseCrashlytics, message: String) {
    crashlytics.log(message)
    crashlytics.recordException(this)
}
