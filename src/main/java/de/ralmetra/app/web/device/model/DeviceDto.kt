package de.ralmetra.app.web.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The device record of the device service (DeviceApi.getDevice): whether this device may use an
 * anonymous account and may register. The fields are the older version's Device.
 */
@Serializable
data class DeviceDto(
    @SerialName("allowAnonymousAccount") val isAnonymousAccountAllowed: Boolean = false,
    @SerialName("allowRegistration") val isRegistrationAllowed: Boolean = false,
)
