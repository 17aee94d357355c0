/*
 * Handles the two navigation clicks of the checkout login screen. Kind 0 pops the back stack for
 * the toolbar's back button, and any other kind, used by the guest button, goes straight to
 * checkout without logging in.
 */
package de.ralmetra.app.android.ui.cart

import android.view.View
import de.ralmetra.app.android.databinding.FragmentCheckoutLoginBinding
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.view.navController

class CheckoutLoginClickListener(
    val binding: FragmentCheckoutLoginBinding,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> binding.navController.popBackStack()
            else -> binding.navController.navigateSafely(CheckoutLoginFragmentDirections.ToCheckout())
        }
    }
}
