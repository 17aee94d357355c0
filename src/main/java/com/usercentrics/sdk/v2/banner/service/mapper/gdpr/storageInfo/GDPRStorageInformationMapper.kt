/*
 * Turns the holder's storage data into a titled service content section. build writes a text
 * description followed by bullet lines for max age and session-only, and createTabularServiceInfo
 * adds a details button only when there are disclosures or a device storage type string. The
 * holder's labels supply every visible string.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.gdpr.storageInfo

import com.usercentrics.sdk.CookieDeviceStorageTypeMapper
import com.usercentrics.sdk.models.settings.PredefinedUICookieInformationLabels
import com.usercentrics.sdk.models.settings.PredefinedUIServiceContentSection
import com.usercentrics.sdk.models.settings.PredefinedUIStorageInformationButtonInfo
import com.usercentrics.sdk.models.settings.PredefinedUIStorageInformationServiceContent
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.storageinfo.DeviceStorageMapper
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject

internal class GDPRStorageInformationMapper(
    private val holder: GDPRStorageInformationHolder
) {
    fun build(): PredefinedUIServiceContentSection {
        val contentBuilder = StringBuilder()
        val labels = holder.labels

        // Description
        contentBuilder.append(labels.storageInformationDescription)
        // A blank line separates the description from the bullets.
        contentBuilder.append("\n\n")

        // Bullet: Max Age Seconds
        if (holder.maxAgeSeconds != null) {
            // formatMaxAge on the labels turns the raw seconds into display text; with no max age
            // this whole bullet is left out.
            val value = labels.formatMaxAge(holder.maxAgeSeconds)
            contentBuilder.append("• ${labels.maximumAge}: $value")
            contentBuilder.append("\n")
        }
        // Bullet: Session only
        val sessionOnlyValue = if (holder.sessionOnly == true) labels.yes else labels.no
        // This is the last bullet, so no trailing newline follows it.
        contentBuilder.append("• ${labels.sessionOnly}: $sessionOnlyValue")

        return PredefinedUIServiceContentSection(
            title = labels.storageInformationTitle,
            content = PredefinedUIStorageInformationServiceContent(
                description = contentBuilder.toString(),
                buttonInfo = createTabularServiceInfo(holder.consentDisclosure, holder.consentDisclosureType, holder.labels),
                vendorData = null
            )
        )
    }

    private fun createTabularServiceInfo(
        consentDisclosure: ConsentDisclosureObject?,
        deviceStorageType: String?,
        labels: PredefinedUICookieInformationLabels
    ): PredefinedUIStorageInformationButtonInfo? {
        val deviceStorageTypeString = if (deviceStorageType != null) CookieDeviceStorageTypeMapper(deviceStorageType) else null
        // Returns null, so no button, only when the disclosures are missing (null object, or a
        // null or empty list) and the mapped storage type is null or blank; either one alone is
        // enough to build the button.
        if ((consentDisclosure == null || consentDisclosure.disclosures.isNullOrEmpty()) &&
            (deviceStorageTypeString.isNullOrBlank())) {
            return null
        }

        return PredefinedUIStorageInformationButtonInfo(
            disclosureList = consentDisclosure?.let {
                DeviceStorageMapper(
                    consentDisclosure = it,
                    labels = labels,
                    emptyMap()
                )
                    .map()
            },
            buttonTitle = labels.detailsButtonTitle,
            deviceStorageTypeString
        )
    }
}
