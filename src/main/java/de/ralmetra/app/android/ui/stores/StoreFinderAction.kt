/*
 * Provides one no-argument action whose kind fixes the types of target and argument. Kind 0 starts
 * a current-location request with a five-second timeout and routes success, failure and
 * cancellation to the same callback. Kind 1 removes the map overlay, but only once the fragment is
 * at least started. Any other kind reports the map's current camera target to the view model.
 */
package de.ralmetra.app.android.ui.stores

import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import arrow.core.Either
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.CancellationTokenSource
import de.ralmetra.app.android.databinding.FragmentMapWithStoresSliderBinding

class StoreFinderAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val location = target as GetUserLocation
                val callback = argument as (Either<GetUserLocation.Failure, Location>) -> Unit
                // Cancels any request still pending, so the GetUserLocation keeps only the newest
                // request's token.
                location.cancellationTokenSource?.cancel()
                val source = CancellationTokenSource()
                location.cancellationTokenSource = source
                // The timeout runnable receives the same new source that the request uses, which
                // ties the timeout to this request only.
                val timeout = LocationTimeoutRunnable(source)
                val handler = Handler(Looper.getMainLooper())
                val task = location.fusedLocationClient.getCurrentLocation(100, source.token)
                    .addOnCompleteListener(androidx.transition.a_2(handler, timeout, location))
                // On success, a null location is reported as UNKNOWN by the result handler's kind
                // 0. Failure and cancellation both go through LocationFailureListener.
                task.addOnSuccessListener(SuccessListenerAdapter(StoreFinderResultHandler(callback, 0)))
                    .addOnFailureListener(LocationFailureListener(callback))
                    .addOnCanceledListener(LocationFailureListener(callback))
                // Timeout for the location request after five seconds.
                handler.postDelayed(timeout, 5000L)
            }

            1 -> {
                val fragment = target as MapWithStoresSliderFragment
                val binding = argument as FragmentMapWithStoresSliderBinding
                // Below STARTED the overlay stays attached and nothing changes.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    binding.mapContainer.removeView(fragment.overlayBinding.overlayView)
                }
            }

            else -> {
                val fragment = target as MapWithStoresSliderFragment
                val map = argument as GoogleMap
                val viewModel = fragment.viewModel
                // The camera target is read when the action runs, not when the action was created.
                val cameraTarget = map.cameraPosition.target
                viewModel.onCameraMoved(cameraTarget)
            }
        }
    }
}
