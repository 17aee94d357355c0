// Stand-in for the Usercentrics consent SDK's option and result types (see Usercentrics.kt).
package com.usercentrics.sdk

import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import com.usercentrics.sdk.models.settings.UsercentricsConsentType

data class UsercentricsDomains(
    val aggregatorCdnUrl: String,
    val cdnUrl: String,
    val analyticsUrl: String,
    val saveConsentsUrl: String,
    val getConsentsUrl: String
)

data class UsercentricsOptions @JvmOverloads constructor(
    val settingsId: String = "",
    val defaultLanguage: String = "",
    val version: String = "latest",
    val timeoutMillis: Long = 10000L,
    val loggerLevel: UsercentricsLoggerLevel = UsercentricsLoggerLevel.NONE,
    val ruleSetId: String = "",
    val consentMediation: Boolean = false,
    val domains: UsercentricsDomains? = null,
    val initTimeoutMillis: Long = 10000L
)

data class UserDecision(val serviceId: String, val consent: Boolean)

data class UsercentricsServiceConsent(
    val templateId: String,
    val status: Boolean,
    val type: UsercentricsConsentType?,
    val dataProcessor: String,
    val version: String,
    val isEssential: Boolean
)

data class UsercentricsReadyStatus(
    val shouldCollectConsent: Boolean,
    val consents: List<UsercentricsServiceConsent>
)

enum class UsercentricsUserInteraction { ACCEPT_ALL, DENY_ALL, GRANULAR, NO_INTERACTION }

data class UsercentricsConsentUserResponse(
    val userInteraction: UsercentricsUserInteraction,
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String
)
