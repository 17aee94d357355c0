/*
 * Decodes a full user profile together with its account, cashpoint and optional ad-ID hashes;
 * asUserProfile then turns it into a UserProfileDto without the hashes.
 */
package de.ralmetra.app.web.account.model

import de.ralmetra.app.web.shared.AddressDto
import de.ralmetra.app.web.store.model.StoreDto
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The three hash properties implement ContainsAccountHashes; accountType, amountSaved,
 * redeemedCoupons and both required hashes have no default, so a payload missing any of them fails
 * to decode.
 */
@Serializable
data class UserProfileWithAccountHashesDto(
    override val accountHash: String,
    override val cashpointHash: String,
    override val customerAdIdHash: String? = null,
    val accountType: String,
    val adMe: Boolean = false,
    val amountSaved: Float,
    val babyweltExpiryDate: @Contextual Date? = null,
    val billingAddresses: List<AddressDto>? = null,
    val children: List<ChildDto>? = null,
    val dayOfBirth: @Contextual Date? = null,
    val email: String? = null,
    val firstName: String? = null,
    val gender: String? = null,
    val interests: List<Int>? = null,
    val isBabyweltUser: Boolean? = false,
    val lastName: String? = null,
    val redeemedCoupons: Int,
    val store: StoreDto? = null,
    val zipCode: String? = null,
    val consentId: String? = null

) : ContainsAccountHashes

/**
 * Copies every field except the hashes and renames adMe to isAdMe; isBabyweltUser becomes true
 * only when it is exactly true, so both null and false give false.
 */
fun UserProfileWithAccountHashesDto.asUserProfile() = UserProfileDto(
    accountType = accountType,
    isAdMe = adMe,
    amountSaved = amountSaved,
    babyweltExpiryDate = babyweltExpiryDate,
    billingAddresses = billingAddresses,
    children = children,
    dayOfBirth = dayOfBirth,
    email = email,
    firstName = firstName,
    gender = gender,
    interests = interests,
    isBabyweltUser = isBabyweltUser == true,
    lastName = lastName,
    redeemedCoupons = redeemedCoupons,
    store = store,
    zipCode = zipCode,
    consentId = consentId
)
