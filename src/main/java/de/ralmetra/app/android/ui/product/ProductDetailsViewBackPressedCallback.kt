/*
 * Handles back presses on the product details screen; it is enabled from construction. It
 * navigates up in the binding's nav controller and finishes the activity when that step throws
 * IllegalStateException.
 */
package de.ralmetra.app.android.ui.product

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import de.ralmetra.app.android.databinding.FragmentProductDetailsBinding
import de.ralmetra.app.android.ui.view.navController

class ProductDetailsViewBackPressedCallback(
    val binding: FragmentProductDetailsBinding,
    val activity: FragmentActivity,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        try {
            val navController = binding.navController
            navController.navigateUp()
        } catch (ex: IllegalStateException) {
            activity.finish()
        }
    }
}
