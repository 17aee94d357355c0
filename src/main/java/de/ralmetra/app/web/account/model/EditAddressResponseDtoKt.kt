/*
 * Converts a nullable EditAddressResponseDto into a UserProfileDto, giving null when the receiver
 * is null.
 */
@file:JvmName("EditAddressResponseDtoKt")

package de.ralmetra.app.web.account.model

/**
 * Null account type, amount, Babywelt flag and lists fall back to "", 0.0f, false and empty lists;
 * every other field is copied as it is and may stay null.
 */
fun EditAddressResponseDto?.asUserProfile(): UserProfileDto? = this?.let {
    UserProfileDto(
        accountType = it.accountType ?: "",
        isAdMe = it.adMe,
        amountSaved = it.amountSaved ?: 0.0f,
        babyweltExpiryDate = it.babyweltExpiryDate,
        billingAddresses = it.billingAddresses ?: listOf(),
        children = it.children ?: listOf(),
        dayOfBirth = it.dayOfBirth,
        email = it.email,
        firstName = it.firstName,
        gender = it.gender,
        interests = it.interests ?: listOf(),
        isBabyweltUser = it.isBabyweltUser ?: false,
        lastName = it.lastName,
        redeemedCoupons = it.redeemedCoupons,
        store = it.store,
        zipCode = it.zipCode
    )
}
