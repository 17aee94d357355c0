/*
 * Loads the app-usage privacy statement as an Rx Maybe, records its acceptance and then triggers
 * an adMe send. It also throttles re-checks through a per-context, per-type deadline kept in the
 * key-value store. accept calls setTimer in its finally block, so a failed acceptance still
 * postpones the next check. isTimerOver reads that deadline back under the same key format.
 */
package de.ralmetra.app.android.business

import javax.inject.Inject
import de.ralmetra.toolbox.storage.kvs.observe
import de.ralmetra.toolbox.storage.kvs.put
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.business.repository.LegalsRepository
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import java.util.concurrent.CancellationException
import io.reactivex.Maybe
import javax.inject.Singleton
import kotlinx.coroutines.rx2.rxMaybe
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import timber.log.Timber

@Singleton
class PrivacyController @Inject constructor(
    private val legalsRepository: LegalsRepository,
    internal val adMeController: AdMeController,
    private val kvs: KeyValueStore,
) {

    /**
     * Added to the current time to form the stored deadline, so a check made now is next due
     * thirty minutes later.
     */
    private val timerDuration = 30.minutes

    /**
     * The app's privacy statement (APP_USAGE context), which the tracking consent shows before it
     * is accepted; completes empty when the server has none. GUESS: the same text the usage-data
     * screen loads.
     */
    val legals: Maybe<Legals>
        get() = rxMaybe {
            legalsRepository.getLegalTextsForContextType(Legals.Context.APP_USAGE, Legals.Type.PRIVACY_STATEMENT)
        }

    suspend fun accept(legals: Legals): Boolean {
        return try {
            legalsRepository.accept(legals)
            // Runs only after legalsRepository.accept returns normally; if either call throws,
            // accept returns false.
            adMeController.sendAdMe()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.e(e, "Error while accepting legals, try again next time")
            false
        } finally {
            setTimer(legals.context, legals.type)
        }
    }

    suspend fun isTimerOver(context: Legals.Context, type: Legals.Type): Boolean {
        val key = "${context.value}check_legals_timer${type.value}"
        // With no stored deadline, the default Instant.DISTANT_PAST makes the timer count as
        // already over.
        val timer = kvs.observe(key, Instant.DISTANT_PAST).first()
        val now = Clock.System.now()
        Timber.d("Timer for %s and %s is %s; current time is %s", context, type, timer, now)
        return now >= timer
    }

    // Postpones the next legals check by timerDuration
    suspend fun setTimer(context: Legals.Context, type: Legals.Type) {
        val now = Clock.System.now() + timerDuration
        // Must match the key built in isTimerOver, or the postponement is never read back.
        val key = "${context.value}check_legals_timer${type.value}"
        kvs.put(key, now)
        Timber.d("Set timer for %s and %s to %s", context, type, now)
    }
}
