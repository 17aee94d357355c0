/*
 * Builds the return label URL for an order as a Flow that emits again whenever the user profile or
 * the family-and-friends config changes. combine waits until both flows have emitted, then appends
 * customer, order and sender address parameters to the configured base URL.
 */
package de.ralmetra.app.android.business.account

import javax.inject.Inject
import android.net.Uri
import de.ralmetra.app.android.models.orderhistory.Address
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class WatchReturnStampUrl @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    private val familyAndFriendsRepository: RsmFamilyAndFriendsRepository
) {
    operator fun invoke(orderId: String, customerId: String, address: Address): Flow<Uri> =
        combine(
            userProfileRepository.userProfile,
            familyAndFriendsRepository.state
        ) { userProfile, familyAndFriendsConfig ->
            val userAddress = userProfile?.email
            with(familyAndFriendsConfig.dhlReturnStampUrl) {
                // buildUpon keeps the configured URL, including any query it already has, and
                // appends these parameters after it, with keys and values encoded by Uri.Builder.
                buildUpon()
                    .appendQueryParameter("CustomerReference", customerId)
                    .appendQueryParameter("ShipmentReference", orderId)
                    .appendQueryParameter("senderName1", address.recipient)
                    .appendQueryParameter("senderStreet", address.street)
                    .appendQueryParameter("senderStreetNumber", address.streetNumber)
                    .appendQueryParameter("senderZip", address.zip)
                    .appendQueryParameter("senderCity", address.city)
                    .appendQueryParameter("ADDR_SEND_EMAIL", userAddress)
                    .build()
            }
        }
}
