/*
 * Click listener for the store search screen: type 0 opens the store view, and any other type
 * starts a location request.
 */
package de.ralmetra.app.android.ui.stores

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class StoreClickListener(
    val fragment: SearchForStoreFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Runs in the view lifecycle scope, so the call is cancelled with the view, and
                // failures go to storeViewExceptionHandler.
                fragment.viewLifecycleOwner.lifecycleScope.launch(fragment.storeViewExceptionHandler) {
                    fragment.onStoreViewClicked()
                }
            }

            else -> {
                fragment.userLocation.locationRequest.run()
            }
        }
    }
}
