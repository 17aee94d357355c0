/*
 * Turns each navigation destination change into tracking calls. It picks a screen name, refreshes
 * the Bloomreach path and sends screen_view. It may then send a custom event, and finally stores
 * the screen name in trackingId.
 */
package de.ralmetra.tracking

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import de.ralmetra.tracking.event.buildEvent

class NavigationTrackingListener(private val tracking: RealtimeTracking) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {

        // An explicit screen-name argument wins. Otherwise the last route segment gets a
        // two-underscore prefix, e.g. route "shop/detail" gives "__detail", and a null route gives
        // "__".
        val screenName = arguments?.getString("tracking_nav_arg_screen_name")
            ?: destination.route.orEmpty().substringAfterLast('/').let { "__$it" }

        // Console screens are dropped before any event is sent and before trackingId changes.
        if (screenName.contains("ConsoleFragment", ignoreCase = true)) return
        tracking.bloomreach.updatePath(arguments)

        tracking.track(buildEvent("screen_view") { putString("screen_name", screenName) })

        (arguments?.getString("tracking_nav_arg_custom_event")).let { eventName ->
            if (tracking.trackingId != null && eventName != null)
                // Needs both a custom-event argument and a non-null trackingId, so nothing is sent
                // while trackingId is still null.
                tracking.track(
                    buildEvent(eventName) {
                        putString("origin_screen", screenName)
                    },
                )
        }

        // Set last, so the custom-event check above still sees the previous screen's name.
        tracking.trackingId = screenName
    }
}
