/*
 * Carries an optional address validation result together with account profile fields such as name,
 * birth date, children, store and coupon counts, and is encoded and decoded with
 * kotlinx.serialization.
 */
package de.ralmetra.app.web.account.model

import de.ralmetra.app.web.shared.AddressDto
import de.ralmetra.app.web.store.model.StoreDto
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input still decode; the two Date fields
 * need a contextual serializer registered in the Json module.
 */
@Serializable
data class EditAddressResponseDto(
    val address: AddressValidationResultDto? = null,
    val accountType: String? = null,
    val adMe: Boolean = false,
    val amountSaved: Float? = null,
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
    val redeemedCoupons: Int = 0,
    val store: StoreDto? = null,
    val zipCode: String? = null,
)
