/*
 * Returns the current user profile by waiting for the first emission of the profile stream on the
 * IO dispatcher.
 */
package de.ralmetra.app.android.domain.account

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.domain.core.SimpleNoInputUseCase
import de.ralmetra.app.android.models.account.UserProfile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.awaitFirstOrDefault
import kotlinx.coroutines.withContext
import java.util.Optional

class GetProfile @Inject constructor(
    private val profileManager: ProfileManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : SimpleNoInputUseCase<UserProfile>() {

    override suspend fun execute(): UserProfile = withContext(dispatcher) {
        // If the stream completes without emitting, the empty default makes get() throw
        // NoSuchElementException. An empty first emission has the same result.
        profileManager.observeUserProfile().awaitFirstOrDefault(Optional.empty()).get()
    }
}
