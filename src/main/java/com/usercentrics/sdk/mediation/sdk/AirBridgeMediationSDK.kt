/*
 * Turns AirBridge tracking on or off according to a consent status. It first checks that the
 * AirBridge class can be loaded, sends any exception to the inherited handleError, and reports
 * true only when the call went through.
 */
package com.usercentrics.sdk.mediation.sdk

import co.ab180.airbridge.Airbridge
import com.usercentrics.sdk.log.UsercentricsLogger
import com.usercentrics.sdk.mediation.MediationSDK
import com.usercentrics.sdk.models.common.UsercentricsVariant

internal class AirBridgeMediationSDK(
    override val logger: UsercentricsLogger
) : MediationSDK("AirBridge", logger) {

    override val name: String = "AirBridge"

    override fun applyTracking(status: Boolean, variant: UsercentricsVariant): Boolean {
        try {
            // A missing library makes this throw ClassNotFoundException, which is caught below, so
            // the method returns false.
            Class.forName("co.ab180.airbridge.Airbridge")
            when (status) {
                true -> Airbridge.startTracking()
                false -> Airbridge.stopTracking()
            }
            return true
        } catch (error: Exception) {
            handleError(error)
        }
        return false
    }
}
