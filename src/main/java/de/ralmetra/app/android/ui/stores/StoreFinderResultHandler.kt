/*
 * Provides a single-argument callback whose kind picks its role. Kind 0 maps a location task's
 * success value to Either and reports a null location as UNKNOWN. Kind 1 handles a location result
 * in SearchForStoreFragment: a Left shows an error snackbar, and a Right navigates to the map
 * centred on that location. Any other kind records the system insets and applies them to a view as
 * bottom padding.
 */
package de.ralmetra.app.android.ui.stores

import android.location.Location
import android.view.View
import androidx.core.graphics.Insets
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import arrow.core.Either
import com.google.android.gms.maps.model.LatLng
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespect
import de.ralmetra.app.android.ui.view.createRespect

class StoreFinderResultHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val callback = target as (Either<GetUserLocation.Failure, Location>) -> Unit
                // A successful task may deliver no location, so null becomes a Left rather than a
                // Right.
                val location = p1 as Location?
                if (location == null) {
                    callback(Either.Left(GetUserLocation.Failure.UNKNOWN))
                } else {
                    callback(Either.Right(location))
                }
            }

            1 -> {
                val fragment = target as SearchForStoreFragment
                val result = p1 as Either<*, *>
                // Results that arrive while the fragment is below RESUMED are ignored, so neither
                // a snackbar nor navigation happens then.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    when (result) {
                        is Either.Left -> {
                            val view = fragment.requireView()
                            ErrorHandler.showSnackbar(view, AnchorView.None)
                        }

                        is Either.Right -> {
                            // Only the Right value is read; the content of a Left is never
                            // inspected.
                            val location = result.value as Location
                            val direction = SearchForStoreFragmentDirections.ToMapWithStoresFragment(
                                LatLng(location.latitude, location.longitude)
                            )
                            // Carries the current dan argument over to the map screen.
                            direction.setDan(fragment.args.dan)
                            NavHostFragment.findNavController(fragment).navigateSafely(direction)
                        }
                    }
                }
            }

            else -> {
                val view = target as View
                val insets = p1 as Insets
                val respect = createRespect(RespectSafeSpaceStrategy.PaddingBottom, insets)
                // Stored globally so the legal note screen can later apply the same insets as a
                // bottom margin; the store picker resets it in onDestroy.
                systemInsets = insets
                view.applyRespect(respect)
            }
        }
    }
}
