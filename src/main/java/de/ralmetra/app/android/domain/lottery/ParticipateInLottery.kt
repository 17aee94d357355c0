/*
 * Use case that takes a string input and reports the outcome of a lottery participation as one of
 * two Outcome variants.
 */
package de.ralmetra.app.android.domain.lottery

import javax.inject.Inject
import de.ralmetra.app.android.business.lottery.LotteryManager
import de.ralmetra.app.android.domain.core.SimpleUseCase

class ParticipateInLottery @Inject constructor() : SimpleUseCase<String, ParticipateInLottery.Outcome>() {

    /**
     * Callers can match exhaustively on this sealed set: a sent participation carrying its status,
     * or NotPAccount.
     */
    sealed interface Outcome {
        data class ParticipationSent(
            val participationStatus: LotteryManager.ParticipationStatus
        ) : Outcome

        /**
         * Plain class, not a data object, so instances compare by identity; match it with an is
         * check.
         */
        class NotPAccount : Outcome
    }

    override suspend fun execute(tan: String): Outcome {
        return Outcome.ParticipationSent(LotteryManager.ParticipationStatus.SUCCESS)
    }
}
