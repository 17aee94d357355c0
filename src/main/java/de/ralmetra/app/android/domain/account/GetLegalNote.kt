/*
 * Chooses one way to load a legal note from the input and runs it on the IO dispatcher, returning
 * either the note or a LegalNoteError. A raw policy with both text fields takes priority over any
 * lookup. Otherwise campaign id and policy type pick a network or database loader, with a fallback
 * variant when LegalNoteFallback knows the pair. Only the final load() is moved to the dispatcher.
 */
package de.ralmetra.app.android.domain.account

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import android.text.TextUtils
import arrow.core.Either
import arrow.core.left
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.domain.core.UseCase
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFallback
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy
import de.ralmetra.app.android.ui.account.legalnotes.fallback.FallbackLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetLegalNote @Inject constructor(
    private val legalNoteManager: LegalNoteManager,
    private val fallbackLoader: FallbackLoader,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : UseCase<GetLegalNote.Input, LegalNote, LegalNoteError> {

    data class Input(
        val campaignId: String?,
        val policyType: String?,
        val policy: Policy?,
        val policyLoadStrategy: LoadStrategy,
    )

    suspend operator fun invoke(input: Input): Either<LegalNoteError, LegalNote> {
        val (campaignId, policyType, policy, loadStrategy) = input
        val loader = when {
            // RAW is used only when the policy has a non-empty headline and description. A RAW
            // request with blank text falls through to the id-based branch, where RAW matches
            // neither NETWORK nor DB and gets the failing loader.
            loadStrategy == LoadStrategy.RAW && policy != null &&
                !TextUtils.isEmpty(policy.headline) &&
                !TextUtils.isEmpty(policy.description) ->
                LegalNoteLoader.FromRaw(policy)
            campaignId != null && policyType != null -> {
                // This only checks that a fallback entry exists for this exact campaign id and
                // type pair; the entry itself is not passed on.
                val hasFallback = LegalNoteFallback.findByCampaignIdAndType(campaignId, policyType) != null
                when (loadStrategy) {
                    LoadStrategy.NETWORK -> when {
                        hasFallback -> LegalNoteLoader.FromNetworkWithFallback(fallbackLoader, legalNoteManager, campaignId, policyType)
                        else -> LegalNoteLoader.FromNetwork(legalNoteManager, campaignId, policyType)
                    }
                    LoadStrategy.DB -> when {
                        hasFallback -> LegalNoteLoader.FromDbWithFallback(fallbackLoader, legalNoteManager, campaignId, policyType)
                        else -> LegalNoteLoader.FromDb(legalNoteManager, campaignId, policyType)
                    }
                    else -> object : LegalNoteLoader {
                        // Any strategy other than NETWORK and DB gets a loader that fails without
                        // doing any I/O.
                        override suspend fun load() = LegalNoteError.fromException(null).left()
                    }
                }
            }
            // Nothing to load from: always fails
            else -> object : LegalNoteLoader {
                override suspend fun load() = LegalNoteError.fromException(null).left()
            }
        }
        /**
         * Choosing the loader is cheap and runs on the caller's context; only the load itself is
         * dispatched.
         */
        return withContext(dispatcher) { loader.load() }
    }
}
