/*
 * View model that carries the SDK button info and an optional dismiss callback, and reads cookie
 * labels from the shared cookie information service.
 */
package com.usercentrics.sdk.ui.components.sdk

import com.usercentrics.sdk.models.settings.PredefinedUISDKButtonInfo
import com.usercentrics.sdk.ui.PredefinedUIDependencyManager
import com.usercentrics.sdk.v2.cookie.service.UsercentricsCookieInformationService

internal class UCSDKViewModelImpl(
    private val sdkButtonInfo: PredefinedUISDKButtonInfo,
    val dismissCallback: (() -> Unit)?
) : UCSDKViewModel {

    /**
     * Resolved on first access, not when the view model is built.
     */
    private val cookieInformationService: UsercentricsCookieInformationService by lazy {
        PredefinedUIDependencyManager.getCookieInformationService()
    }

    private val cookieLabels by lazy {
        cookieInformationService.getLabels()
    }
}
