/*
 * Room table row for a user profile: account type, personal data, interests, coupon and savings
 * figures, and the isBabyweltUser flag with its expiry date.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.models.account.UserProfile
import java.util.Date

/**
 * JvmSuppressWildcards keeps interests as List<Integer> in Java, and Room stores such a list only
 * through a type converter.
 */
@Entity
data class UserProfileEntity(
    val id: Long,
    val accountType: UserProfile.AccountType,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val gender: Gender,
    val dayOfBirth: Date?,
    val interests: List<@JvmSuppressWildcards Int>,
    val redeemedCoupons: Int,
    val amountSaved: Double?,
    val isBabyweltUser: Boolean,
    val babyweltExpiryDate: Date?,
    val zipCode: String?,
    val consentId: String?
)
