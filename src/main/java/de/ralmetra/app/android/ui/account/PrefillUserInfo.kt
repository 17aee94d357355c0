/*
 * Copies selected UserProfile fields into a Parcelable value so they can be passed through a
 * Bundle. The companion builds it and turns the subscription expiry date into a java.util.Date.
 */
package de.ralmetra.app.android.ui.account

import android.os.Parcelable
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.datetime.toInstant
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class PrefillUserInfo(
    val firstName: String?,
    val lastName: String?,
    val interests: List<Int>?,
    val email: String?,
    val gender: String?,
    val babyweltExpiryDate: Date?
) : Parcelable {

    companion object {

        fun toPrefillUserInfo(userProfile: UserProfile, timeProvider: TimeProvider): PrefillUserInfo {
            // A null expiry date gives a null babyweltExpiryDate. Otherwise the date becomes an
            // Instant in the time zone of timeProvider and then a Date built from its epoch
            // milliseconds, so the resulting Date depends on that zone.
            val bsDate = userProfile.babyweltSubscription.expiryDate
            return PrefillUserInfo(
                firstName = userProfile.firstName,
                lastName = userProfile.lastName,
                interests = userProfile.interests,
                email = userProfile.email,
                gender = userProfile.gender.value,
                babyweltExpiryDate = bsDate?.toKotlinLocalDate()?.toInstant(timeProvider.timeZone)?.let {
                    Date(
                        it.toEpochMilliseconds()
                    )
                }
            )
        }
    }
}
