package de.ralmetra.app.android.domain.product

import javax.inject.Inject
import de.ralmetra.toolbox.storage.kvs.put
import de.ralmetra.app.business.util.isExpired
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes

/**
 * Handles deciding when to show the biocide popup alert
 */
@Singleton
class BiocideAlert @Inject constructor(private val kvs: KeyValueStore) {
    sealed interface Outcome {
        data object NoDialog : Outcome
        data class ShowDialog(val popupText: String?) : Outcome
    }

    /**
     * The lock keeps check from running while confirm writes, so the ean and time it reads come
     * from the same confirm.
     */
    private val mutex = Mutex()

    /**
     * Decides whether an alert should be shown
     *
     * The outcome is determined by:
     * 1. If [checkLastShown] is false: [Outcome.NoDialog]
     * 2. If the given [ean] has already been confirmed with [confirm] recently: [Outcome.NoDialog]
     * 3. All other cases: [Outcome.ShowDialog]
     */
    suspend fun check(ean: String, popupText: String?, checkLastShown: Boolean): Outcome {
        return mutex.withLock {
            if (!checkLastShown) {
                return@withLock Outcome.NoDialog
            }

            val lastShownEan = kvs.observeString(LastShownEan).first()
            // Only the last confirmed ean is stored, so a different ean always gets the dialog,
            // even right after a confirm.
            if (lastShownEan == ean) {
                // The same ean gets the dialog again once its confirm time is 5 minutes old.
                // Confirmed 3 minutes ago gives NoDialog, and 6 minutes ago gives ShowDialog.
                if (kvs.isExpired(LastShownTime, 5.minutes)) {
                    return@withLock Outcome.ShowDialog(popupText)
                } else {
                    return@withLock Outcome.NoDialog
                }
            }

            Outcome.ShowDialog(popupText)
        }
    }

    suspend fun confirm(ean: String) {
        mutex.withLock {
            kvs.edit { bulk, _ ->
                bulk.putString(LastShownEan, ean)
                bulk.putInstant(LastShownTime, Clock.System.now())
            }
        }
    }

    companion object {
        /**
         * These keys name stored entries, so renaming one loses what was saved before.
         */
        const val LastShownEan = "biocide_alert_last_shown_ean"
        const val LastShownTime = "biocide_alert_last_shown_time"
    }
}
