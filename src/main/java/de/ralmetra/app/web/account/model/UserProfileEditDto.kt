/*
 * Holds the profile fields a user may edit, serialized with kotlinx.serialization; every field is
 * nullable and defaults to null, so any field may be absent.
 */
package de.ralmetra.app.web.account.model

import de.ralmetra.app.web.shared.AddressDto
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Contextual

/**
 * storeId is read and written under the key pos, and dayOfBirth needs a contextual Date serializer
 * registered at runtime.
 */
@Serializable
data class UserProfileEditDto(
    @Contextual var dayOfBirth: Date? = null,
    var firstName: String? = null,
    var gender: String? = null,
    var interests: List<Int>? = null,
    var lastName: String? = null,
    @SerialName("pos") var storeId: String? = null,
    var zipCode: String? = null,
    var billingAddresses: List<AddressDto>? = null
)
