package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.persistence.model.ChildEntity
import de.ralmetra.app.web.account.model.UserProfileEditDto
import de.ralmetra.app.web.shared.AddressDto

fun ChildEntity.toChild() = Child(
    id = id,
    birthDate = birthDate,
    editStatus = editStatus,
    firstName = firstName,
    gender = gender,
    isShowBanner = isShowBanner,
    userProfileId = userProfileId
)

/**
 * preferredStoreId is null without a store, and addresses is null rather than an empty list when
 * no store address is given.
 */
fun UserProfile.toUserProfileEditDto(storeAddressDto: AddressDto?) =
    UserProfileEditDto(
        dateOfBirth = dayOfBirth,
        firstName = firstName,
        gender = gender.value,
        interests = interests,
        lastName = lastName,
        preferredStoreId = store?.id,
        zipCode = zipCode,
        addresses = storeAddressDto?.let(::listOf)
    )
