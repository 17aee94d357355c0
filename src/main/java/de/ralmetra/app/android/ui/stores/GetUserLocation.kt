/*
 * Gets the device's current location behind a permission request and passes the location, or null,
 * to a single callback. locationRequest is a Runnable built by createPermissionRequest from two
 * branches. One branch reports null without asking for a location. The other asks the fused
 * location client for a balanced-power fix and keeps its token source so that the request can be
 * cancelled.
 */
package de.ralmetra.app.android.ui.stores

import android.location.Location
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import de.ralmetra.app.android.ui.shared.createPermissionRequest
import de.ralmetra.app.android.ui.system.World

class GetUserLocation(
    fragment: Fragment,
    permission: World.Permission,
    onGetLocation: (location: Location?) -> Unit
) {

    enum class Failure {
        CANCELLED,
        PERMISSION_DENIED,
        UNKNOWN
    }

    /**
     * Uses requireContext, so this class must be created while the fragment is attached, or
     * construction throws.
     */
    private val locationClient = LocationServices.getFusedLocationProviderClient(
        fragment.requireContext()
    )

    /**
     * Each location request replaces this value, so only the latest request's token source is
     * held.
     */
    internal var cancellationTokenSource: CancellationTokenSource? = null

    internal val locationRequest: Runnable = permission.createPermissionRequest(
        fragment,
        {
            onGetLocation.invoke(null)
        },
        {
            val tokenSource = CancellationTokenSource()
            cancellationTokenSource = tokenSource
            // A failed or cancelled task reports null, and so does a successful task that found no
            // location.
            locationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, tokenSource.token)
                .addOnCompleteListener { task ->
                    onGetLocation.invoke(if (task.isSuccessful) task.result else null)
                }
        }
    )
}
