/*
 * Derives a user's Babywelt subscription state, and converts children, addresses and the user
 * profile between stored, app and edit-request forms. Only getBabyweltSubscription reads the
 * clock, and the child and address functions copy fields one to one.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject
import de.ralmetra.app.android.models.account.BabyweltSubscription
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.datetime.toLocalDate
import java.util.Date
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.toJavaLocalDate
import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.persistence.model.ChildEntity
import de.ralmetra.app.persistence.model.AddressEntity
import de.ralmetra.app.android.models.account.Address
import de.ralmetra.app.web.account.model.UserProfileEditDto
import de.ralmetra.app.web.shared.AddressDto

class UserProfileFactory @Inject constructor() {

    /**
     * The checks run in order. Account type A always gets NoPermission, and without offer access
     * the result is Absent whatever the date. Otherwise a date strictly after now gives Active
     * with that date, and a past, current or missing date gives Expired.
     */
    fun getBabyweltSubscription(
        accountType: UserProfile.AccountType,
        hasAccessToOffers: Boolean,
        accessToDate: Date?
    ): BabyweltSubscription {
        if (accountType == UserProfile.AccountType.A) {
            return BabyweltSubscription.NoPermission
        }

        // The access date is compared as an Instant and converted to a LocalDate in
        // SystemTimeProvider.timeZone only for the result.
        val babywelt = accessToDate?.let { Instant.fromEpochMilliseconds(it.time) }
        return if (hasAccessToOffers) {
            val now = Clock.System.now()
            if (babywelt != null && babywelt > now) {
                BabyweltSubscription.Active(babywelt.toLocalDate(SystemTimeProvider.timeZone).toJavaLocalDate())
            } else {
                // Expired keeps the past date when there is one, and its date is null only when
                // accessToDate was null.
                BabyweltSubscription.Expired(
                    if (babywelt != null) {
                        babywelt.toLocalDate(SystemTimeProvider.timeZone).toJavaLocalDate()
                    } else {
                        null
                    }
                )
            }
        } else {
            BabyweltSubscription.Absent
        }
    }
}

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
 * Field-for-field inverse of toChild.
 */
fun Child.toEntity() = ChildEntity(
    id = id,
    birthDate = birthDate,
    editStatus = editStatus,
    firstName = firstName,
    gender = gender,
    isShowBanner = isShowBanner,
    userProfileId = userProfileId
)

fun AddressEntity.toAddressObject() = Address(
    firstName = firstName,
    lastName = lastName,
    gender = gender,
    street = street,
    houseNumber = houseNumber,
    addressAddition = addressAddition,
    zipCode = zipCode,
    city = city,
    type = type,
    isPreferred = isPreferred
)

/**
 * storeId is null without a store, and billingAddresses is null rather than an empty list when
 * no store address is given.
 */
fun UserProfile.toUserProfileEditDto(storeAddressDto: AddressDto?) =
    UserProfileEditDto(
        dayOfBirth = dayOfBirth,
        firstName = firstName,
        gender = gender.value,
        interests = interests,
        lastName = lastName,
        storeId = store?.id?.value,
        zipCode = zipCode,
        billingAddresses = storeAddressDto?.let(::listOf)
    )
