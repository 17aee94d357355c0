/*
 * Stores the current time under a baby note alert key in the key-value store and reports success
 * or a bare Unit failure.
 */
package de.ralmetra.app.android.domain.product

import javax.inject.Inject
import de.ralmetra.toolbox.storage.kvs.put
import arrow.core.Either
import de.ralmetra.app.android.domain.core.UseCase
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlin.time.Clock

/**
 * Confirms that the user has seen the baby note alert.
 */
class ConfirmBabyNoteAlertSeen @Inject constructor(
    private val kvs: KeyValueStore
) : UseCase<Unit, Unit, Unit> {

    /**
     * Either.catch turns non-fatal exceptions into Left, and mapLeft discards their details.
     */
    suspend operator fun invoke(input: Unit): Either<Unit, Unit> = Either.catch {
        val now = Clock.System.now()
        kvs.put("baby_note_alert_last_shown", now)
    }.mapLeft { Unit }
}
