/*
 * User profile model for serialization, with an extension returning a copy whose saved amount is
 * non-negative; both Date fields are contextual, so the Json format needs a Date serializer
 * registered.
 */
package de.ralmetra.app.web.account.model

import de.ralmetra.app.web.shared.AddressDto
import de.ralmetra.app.web.store.model.StoreDto
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if accountType, amountSaved or redeemedCoupons is absent; key adMe maps to
 * isAdMe, and isBabyweltUser defaults to false though nullable.
 */
@Serializable
data class UserProfileDto(
    val accountType: String,
    @SerialName("adMe") val isAdMe: Boolean = false,
    val amountSaved: Float,
    @Contextual val babyweltExpiryDate: Date? = null,
    val billingAddresses: List<AddressDto>? = null,
    val children: List<ChildDto>? = null,
    @Contextual val dayOfBirth: Date? = null,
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
)

/**
 * Returns a copy of this profile whose amountSaved is the absolute value.
 */
fun UserProfileDto.withAmountSavedAbsolute() = copy(amountSaved = kotlin.math.abs(amountSaved))
