/*
 * Defines how a LegalNote is obtained as an Either with the error on the left: from an in-memory
 * Policy, from the LegalNoteManager's stored copy, from its network fetch, or from either of these
 * with loadFallback as the second try. FromDb and FromNetwork report failures as LegalNoteError
 * values, while the fallback variants hand any missing result or caught exception to loadFallback.
 * Each variant that catches exceptions rethrows CancellationException, so coroutine cancellation
 * is not swallowed into an error value.
 */
package de.ralmetra.app.android.domain.account

import android.accounts.NetworkErrorException
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.business.util.LoadResult
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.account.legalnotes.fallback.FallbackLoader
import java.util.concurrent.CancellationException
import timber.log.Timber

interface LegalNoteLoader {

    /**
     * Loads the legal note, or an error describing why it could not be loaded.
     */
    suspend fun load(): Either<LegalNoteError, LegalNote>

    /**
     * Wraps a Policy that is already available; it never returns an error.
     */
    class FromRaw(val policy: Policy) : LegalNoteLoader {
        override suspend fun load(): Either<LegalNoteError, LegalNote> {
            return LegalNote.fromPolicy(policy).right()
        }
    }

    class FromDb(
        private val manager: LegalNoteManager,
        private val campaignId: String,
        private val policyType: String,
    ) : LegalNoteLoader {
        override suspend fun load(): Either<LegalNoteError, LegalNote> {
            // A null policy from the manager becomes the general error; exceptions thrown by
            // loadLegalNote are not caught here and reach the caller.
            return manager.loadLegalNote(campaignId, policyType)?.let { policy ->
                LegalNote.fromPolicy(policy).right()
            } ?: LegalNoteError.fromException(null).left()
        }
    }

    class FromNetwork(
        private val manager: LegalNoteManager,
        private val campaignId: String,
        private val policyType: String,
    ) : LegalNoteLoader {
        override suspend fun load(): Either<LegalNoteError, LegalNote> {
            return try {
                val loadResult = manager.fetchLegalNote(campaignId, policyType)
                val policy = loadResult.value
                // Success needs both SUCCESS status and a non-null value; a SUCCESS with a null
                // value gets its own error, and any other status goes to errorDisplayModel.
                if (loadResult.status == LoadResult.Status.SUCCESS && policy != null) {
                    LegalNote.fromPolicy(policy).right()
                } else if (loadResult.status == LoadResult.Status.SUCCESS) {
                    LegalNoteError.fromException(
                        RuntimeException("Policy load result was unexpectedly null")
                    ).left()
                } else {
                    // Status is known not to be SUCCESS here, so load never reaches the throwing
                    // branch of errorDisplayModel.
                    loadResult.errorDisplayModel()
                }
            } catch (exception: Exception) {
                if (exception is CancellationException) throw exception
                Timber.e(
                    exception,
                    "Error while loading legal note for campaign %s and policy type %s from network.",
                    campaignId,
                    policyType
                )
                LegalNoteError.fromException(exception).left()
            }
        }

        /**
         * Maps a non-success status to an error, and the Nothing on the right lets the result
         * stand in for Either<LegalNoteError, LegalNote>. For example NETWORK_ERROR gives the
         * network message with a new NetworkErrorException, while GENERAL_ERROR and any other
         * status give the general message.
         */
        private fun LoadResult<*>.errorDisplayModel(): Either<LegalNoteError, Nothing> {
            val error = when (status) {
                LoadResult.Status.NETWORK_ERROR -> LegalNoteError(
                    messageId = R.string.network_error_description,
                    throwable = NetworkErrorException()
                )
                LoadResult.Status.GENERAL_ERROR -> LegalNoteError.fromException(null)
                LoadResult.Status.SUCCESS -> throw IllegalArgumentException(
                    "The passed load result was a success, can't create ErrorDisplayModel from it."
                )
                else -> LegalNoteError.fromException(null)
            }
            return error.left()
        }
    }

    class FromDbWithFallback(
        private val fallbackLoader: FallbackLoader,
        private val manager: LegalNoteManager,
        private val campaignId: String,
        private val policyType: String,
    ) : LegalNoteLoader {
        override suspend fun load(): Either<LegalNoteError, LegalNote> {
            return try {
                // A null result from the database and a thrown exception lead to the same
                // fallback; the exception only adds a warning log.
                manager.loadLegalNote(campaignId, policyType)?.let { policy ->
                    LegalNote.fromPolicy(policy).right()
                } ?: loadFallback(fallbackLoader, campaignId, policyType)
            } catch (exception: Exception) {
                if (exception is CancellationException) throw exception
                Timber.w(
                    exception,
                    "Failed to load legal note for campaign %s and policy type %s from database.",
                    campaignId,
                    policyType
                )
                loadFallback(fallbackLoader, campaignId, policyType)
            }
        }
    }

    class FromNetworkWithFallback(
        private val fallbackLoader: FallbackLoader,
        private val manager: LegalNoteManager,
        private val campaignId: String,
        private val policyType: String,
    ) : LegalNoteLoader {
        override suspend fun load(): Either<LegalNoteError, LegalNote> {
            return try {
                // Only the value is checked, not the status, so any result without a policy,
                // including network or general errors, goes to the fallback.
                val policy = manager.fetchLegalNote(campaignId, policyType).value
                if (policy != null) {
                    LegalNote.fromPolicy(policy).right()
                } else {
                    loadFallback(fallbackLoader, campaignId, policyType)
                }
            } catch (exception: Exception) {
                if (exception is CancellationException) throw exception
                Timber.w(
                    exception,
                    "Error while loading legal note for campaign %s and policy type %s from network.",
                    campaignId,
                    policyType
                )
                loadFallback(fallbackLoader, campaignId, policyType)
            }
        }
    }
}
