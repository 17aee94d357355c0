// Stand-in for the Usercentrics consent SDK's consent type (see ../../Usercentrics.kt).
package com.usercentrics.sdk.models.settings

enum class UsercentricsConsentType { EXPLICIT, IMPLICIT }
