/*
 * Queries the legals repository for new legals only when the privacy controller reports an expired
 * timer for at least one requested type. After a check, it restarts the timer of each requested
 * type that has no new legals. It reports one of three results: skipped, up to date, or the new
 * legals. For example, with types [A, B] and a repository result holding legals of B and C, C is
 * dropped, A's timer restarts, and NewAvailable carries B's legal.
 */
package de.ralmetra.app.android.domain.account

import javax.inject.Inject
import de.ralmetra.app.android.business.PrivacyController
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.business.repository.LegalsRepository

import timber.log.Timber

class CheckForNewLegals @Inject constructor(
    private val legalsRepository: LegalsRepository,
    private val privacyController: PrivacyController
) : SimpleUseCase<CheckForNewLegals.Input, CheckForNewLegals.Output>() {

    override suspend fun execute(input: Input): Output {
        val requestedLegalsTypes = input.types

        // An empty type list makes any return false, so the call always skips.
        val shouldCheck = requestedLegalsTypes.any {
            privacyController.isTimerOver(input.context, it)
        }
        if (!shouldCheck) {
            Timber.d("Skip check, because no timers have expired and check wasn't forced: %s", input)
            return Output.SkippedCheck
        }

        val newLegalsCandidates = legalsRepository.checkForNewLegals(input.context)

        // Candidates of types not requested are dropped, so the result and the timer loop below
        // only see requested types.
        val newRequestedLegals =
            newLegalsCandidates.filter { requestedLegalsTypes.contains(it.type) }

        // A type that has new legals keeps its current timer, so a later call can still check it.
        requestedLegalsTypes.forEach { type ->
            // Restart the timer of every requested type that has no new legals.
            val hasNewLegals = newRequestedLegals.any { it.type == type }
            if (!hasNewLegals) {
                privacyController.setTimer(input.context, type)
            }
        }

        return if (newRequestedLegals.isEmpty()) {
            // sendAdMe runs only on the up-to-date path, after the timers have been restarted.
            privacyController.adMeController.sendAdMe()
            Output.UpToDate
        } else {
            Output.NewAvailable(newRequestedLegals)
        }
    }

    data class Input(
        val context: Legals.Context,
        val types: List<Legals.Type>
    )

    sealed interface Output {

        data object SkippedCheck : Output

        data object UpToDate : Output

        data class NewAvailable(val legals: List<Legals>) : Output
    }
}
