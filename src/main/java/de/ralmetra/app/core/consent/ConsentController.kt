/*
 * Contract for consent handling: a Flow of Consent, a suspending state setter, a reset, and open
 * and check calls that take a Context.
 */
package de.ralmetra.app.core.consent

import android.content.Context
import de.ralmetra.app.core.consent.Consent.State
import kotlinx.coroutines.flow.Flow

interface ConsentController {
    val state: Flow<Consent>

    suspend fun setState(state: State)

    fun open(
        context: Context
    )

    fun reset()

    fun check(
        context: Context,
        executeHomeAction: () -> Any?
    )
}
