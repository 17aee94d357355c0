/*
 * Turns the stored profile stream into one StateFlow that lives for the application scope.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.business.account.ProfileDataStorage
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.app.android.models.account.UserProfile
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@Singleton
class UserProfileRepositoryImpl @Inject constructor(
    dataStorage: ProfileDataStorage,
    @ApplicationScope private val applicationScope: CoroutineScope
) : UserProfileRepository {
    /**
     * Eager sharing starts collecting at construction; the value stays null until storage first
     * emits.
     */
    override val userProfile: StateFlow<UserProfile?> = dataStorage.watchUserProfile()
        .stateIn(applicationScope, SharingStarted.Eagerly, initialValue = null)
}
