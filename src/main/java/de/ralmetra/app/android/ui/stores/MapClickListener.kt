/*
 * Click listener for the map screen: type 0 grants map consent, type 1 navigates up, and any other
 * type runs the location request, doing nothing when userLocation or its request is null.
 */
package de.ralmetra.app.android.ui.stores

import android.view.View
import androidx.navigation.fragment.findNavController

class MapClickListener(
    val fragment: MapWithStoresSliderFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.viewModel.grantGoogleMapsConsent()
            }

            1 -> {
                fragment.findNavController().navigateUp()
            }

            else -> {
                fragment.userLocation?.locationRequest?.run()
            }
        }
    }
}
