/*
 * Records in the KeyValueStore the date of the first login with a valid account, and tells whether
 * today is that date.
 */
package de.ralmetra.app.android.business.account

import javax.inject.Inject
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.datetime.toLocalDate
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import javax.inject.Singleton
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.first
import kotlinx.datetime.daysUntil

@Singleton
class SessionDelegate @Inject constructor(
    private val keyValueStore: KeyValueStore,
    private val accountInfo: AccountInfo
) {
    @OptIn(ExperimentalTime::class)
    suspend fun isFirstDaySilence(): Boolean {
        // No stored date gives false. A future date gives a negative day count and also false, so
        // only today's date in SystemTimeProvider.timeZone counts.
        val firstLoginDate = keyValueStore.dateFlow().first() ?: return false
        val now = Clock.System.now().toLocalDate(SystemTimeProvider.timeZone)
        return firstLoginDate.daysUntil(now) == 0
    }

    @OptIn(ExperimentalTime::class)
    suspend fun setFirstUserLogin() {
        if (!accountInfo.hasValidAccount()) return
        val firstUserLoginDate = keyValueStore.observeFirstUserLogin().first()
        // A true flag means a first login was already recorded, so the first date is never
        // overwritten.
        if (firstUserLoginDate == true) return
        val localDate = Clock.System.now().toLocalDate(SystemTimeProvider.timeZone)
        keyValueStore.setFirstUserLogin(localDate)
    }
}
