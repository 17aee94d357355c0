/*
 * Turns SDK flush callbacks into suspending calls. awaitAnonymize flushes queued data, anonymizes
 * and flushes again under manual flushing, while awaitFlushData suspends until the SDK reports the
 * flush result. Flush failures are reported rather than thrown, so callers continue even when data
 * could not be sent.
 */
package de.ralmetra.app.integration.dorsalin.impl

import android.content.Context
import javax.inject.Inject
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.FlushMode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Uses [Dorsalin] to delegate to the Dorsalin SDK calls.
 */
internal class DorsalinSdkWrapperImpl @Inject constructor() : DorsalinSdkWrapper {
    suspend fun awaitAnonymize() {
        // The current mode is saved so the finally block can restore it even if a flush is
        // cancelled.
        val previousFlushManual = Dorsalin.flushMode

        Dorsalin.flushMode = FlushMode.MANUAL
        try {
            // Flushing first sends everything recorded so far before anonymize runs.
            awaitFlushData()

            Dorsalin.anonymize()
            awaitFlushData()
        } finally {
            Dorsalin.flushMode = previousFlushManual
        }
    }

    fun registerToken(applicationContext: Context, token: String) {
        Dorsalin.handleNewToken(applicationContext, token)
    }

    fun stopIntegration() {
        Dorsalin.stopIntegration()
    }

    companion object {
        internal suspend fun awaitFlushData() {
            suspendCancellableCoroutine { continuation ->
                Dorsalin.flushData { result ->
                    result.exceptionOrNull()?.let { exception ->
                        // Only record the failure and continue instead of crashing.
                        try {
                            FirebaseCrashlytics.getInstance().recordException(DorsalinException("Dorsalin flush failed.", exception))
                        } catch (exceptionWhileReportingException: Exception) {
                            // Don't swallow cancellations.
                            if (exceptionWhileReportingException is CancellationException) throw exceptionWhileReportingException

                            Timber.w("Failed to record firebase crashlytics exception for Dorsalin flush failure.")
                        }
                    }

                    // Resumes on success and on failure alike, so awaiting callers never see a
                    // flush error.
                    continuation.resume(Unit)
                }
            }
        }
    }
}
