/*
 * Returns retail-media identifiers only while one consent entry is granted: the shopper id comes
 * from the injected lambda, and the session id is an in-memory random digit string renewed after
 * seven days under a mutex.
 */
package de.ralmetra.tracking.retailmedia

import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.consent.isGranted
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.kotlin.random.randomString
import de.ralmetra.toolbox.text.Chars
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus

internal class RetailMediaImpl(
    private val onTrackingGranted: suspend () -> String?,
    private val consentController: ConsentController,
) : RetailMedia {

    /**
     * Both fields are written only by generateId, inside the mutex.
     */
    private var sessionId: String? = null
    private var sessionCreated: Instant? = null
    private val mutex = Mutex()

    override suspend fun getShopperId(): String? {
        if (!isTrackingGranted()) return null
        return onTrackingGranted()
    }

    override suspend fun getSessionId(): String? {
        if (!isTrackingGranted()) return null

        // The lock stops concurrent callers from each generating a different id.
        return mutex.withLock {
            val created = sessionCreated
                ?: return@withLock generateId()

            val now = Clock.System.now()
            // An id created Monday 10:00 is kept until next Monday 10:00 in
            // SystemTimeProvider.timeZone and renewed only after that.
            val nextWeek = created.plus(7, DateTimeUnit.DAY, SystemTimeProvider.timeZone)

            if (nextWeek < now) {
                generateId()
            } else {
                sessionId ?: generateId()
            }
        }
    }

    private fun generateId(): String = randomString(Chars.digits).also {
        sessionId = it
        sessionCreated = Clock.System.now()
    }

    /**
     * Reads only the first state emission; a null state or a missing entry counts as not granted.
     */
    private suspend fun isTrackingGranted(): Boolean =
        consentController.state.first()
            ?.getStateFor("OO9J4BOU_-wxTD")
            ?.isGranted() ?: false
}
