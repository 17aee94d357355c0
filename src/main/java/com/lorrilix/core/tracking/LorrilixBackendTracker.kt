/*
 * Reports only one kind of event to the backend. When a SiteDetected state arrives, it builds a
 * session-start trace log for that store ID and enqueues it; the other callbacks are empty.
 */
package com.lorrilix.core.tracking

import com.lorrilix.core.R
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.trace.ClientInfo
import com.lorrilix.core.networking.trace.LogAction
import com.lorrilix.core.networking.trace.LogRequest
import com.lorrilix.util.network.APIEmptyCallback
import com.lorrilix.util.util.AppInfo
import com.lorrilix.util.util.ContextProvider

class LorrilixBackendTracker : Tracker {
    override fun action(action: TrackingEvent.Action) {}

    override fun screenView(screenView: TrackingEvent.ScreenView) {}

    override fun state(state: TrackingEvent.State) {
        if (state is TrackingEvent.State.SiteDetected) {
            logSessionStart(state.storeID)
        }
    }

    private fun logSessionStart(siteId: String) {
        // The context comes from a process-wide holder, because the Tracker callbacks carry no
        // context.
        val context = ContextProvider.context

        val appInfo = AppInfo.get(context)

        // The client info combines the platform and OS version from AppInfo with the app_name
        // string resource and a literal value.
        val clientInfo = ClientInfo(
            appInfo.platform,
            appInfo.osVersion,
            context.getString(R.string.app_name), "18"
        )

        val logRequest = LogRequest(LogAction.SESSIONSTART, siteId, clientInfo)

        // enqueue sends the request asynchronously, so this method returns without waiting for the
        // response.
        APICallerProvider.apiCaller.getTraceRestService().sendTraceLog(logRequest).enqueue(APIEmptyCallback())
    }

    override fun timerEnd(timer: TrackingEvent.Timer) {}

    override fun timerStart(timer: TrackingEvent.Timer) {}
}
