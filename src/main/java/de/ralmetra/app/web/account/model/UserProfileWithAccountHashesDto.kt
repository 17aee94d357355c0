package de.ralmetra.app.web.account.model

/**
 * A null isBabyweltUser becomes false here; every other listed field is passed through unchanged.
 */
fun UserProfileWithAccountHashesDto.asUserProfile() = UserProfileDto(
    accountType = accountType,
    adMe = adMe,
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
