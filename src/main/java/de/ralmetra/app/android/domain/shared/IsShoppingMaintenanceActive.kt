/*
 * Reports whether shopping maintenance is active, reading the flag from the repository's remote
 * config anew on every invocation rather than caching it.
 */
package de.ralmetra.app.android.domain.shared

import javax.inject.Inject
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository

class IsShoppingMaintenanceActive @Inject constructor(
    private val familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
) {
    operator fun invoke() = familyAndFriendsRepository.getRemoteConfig().shoppingMaintenance.isActive
}
