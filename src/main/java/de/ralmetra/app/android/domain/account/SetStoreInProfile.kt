package de.ralmetra.app.android.domain.account

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import arrow.core.Either
import arrow.core.raise.ensure
import arrow.core.raise.fold
import de.ralmetra.app.android.business.account.ProfileManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class SetStoreInProfile @Inject constructor(
    private val profileManager: ProfileManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Only an upload whose result reports success yields Right(Unit).
     */
    suspend fun setStore(storeId: String): Either<Unit, Unit> {
        // A failed upload and any non-fatal exception both end up as Left(Unit)
        return fold<Unit, Unit, Either<Unit, Unit>>(
            {
                // Runs the upload on the injected dispatcher and suspends until the Rx result
                // arrives.
                val success = withContext(dispatcher) {
                    profileManager.uploadStore(storeId).await()
                }.success
                // An upload that completes with success false raises here, so it also becomes
                // Left(Unit).
                ensure(success) { Unit }
            },
            { Either.Left(Unit) },
            { Either.Left(it) },
            { Either.Right(it) }
        )
    }
}
