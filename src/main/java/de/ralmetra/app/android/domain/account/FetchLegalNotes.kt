/*
 * Fetches legal notes for a fixed campaign from the legal note manager on the injected dispatcher.
 * It keeps those whose policy type value is in the input list and converts each one to a
 * LegalNote. Failures other than cancellation come back as a Left LegalNoteError.
 */
package de.ralmetra.app.android.domain.account

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import arrow.core.Either
import arrow.core.left
import arrow.core.right

import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.domain.core.UseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

class FetchLegalNotes @Inject constructor(
    private val legalNoteManager: LegalNoteManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : UseCase<FetchLegalNotes.Input, List<LegalNote>, LegalNoteError> {

    suspend operator fun invoke(params: Input): Either<LegalNoteError, List<LegalNote>> {
        return try {
            // The exceptions thrown inside withContext, other than cancellation, reach the
            // catch below and become a LegalNoteError.
            withContext(dispatcher) {
                val policies = legalNoteManager.fetchLegalNotes(
                    CAMPAIGN_ID,
                    Trigger.Undefined
                )

                // Matching compares the type's string value for equality, so "a" and "A" are
                // different types. An empty policyTypes list yields Right with an empty list.
                val filteredPolicies = policies.filter { params.policyTypes.contains(it.type.value) }

                filteredPolicies.map { LegalNote.fromPolicy(it) }.right()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LegalNoteError.fromException(e).left()
        }
    }

    // The campaign id is fixed; callers only pass the policy types.
    data class Input private constructor(
        val campaignId: String,
        val policyTypes: List<String>,
    ) {
        /**
         * The private primary constructor means callers can only build Input through this
         * constructor.
         */
        constructor(policyTypes: List<String>) : this(CAMPAIGN_ID, policyTypes)
    }

    private companion object {
        private const val CAMPAIGN_ID = "374"
    }
}
