/*
 * Handles clicks on cart and checkout views, choosing the action by [id] and casting [target] to
 * the type that action needs. Ids 0 and every id without its own branch start the login activity.
 * The other ids pop the cart's back stack, run a stored callback, toggle the summary's checkout
 * button area, or leave the checkout.
 */
package de.ralmetra.app.android.ui.cart

import android.view.View
import android.widget.ImageView
import de.ralmetra.app.android.databinding.CartSummaryViewBinding
import de.ralmetra.app.android.databinding.FragmentCartBinding
import de.ralmetra.app.android.databinding.ViewHolderCartCouponInvalidInformationBinding
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.shared.animateRotation
import de.ralmetra.app.android.ui.shared.fadeIn
import de.ralmetra.app.android.ui.shared.fadeOut
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.android.ui.view.navController

/**
 * Click handlers of the cart and checkout screens, selected by [id].
 */
class CartSwitchClickListener(val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // Login is opened with the cart as the screen to return to; the second
                // createIntent argument is false, as in the last branch.
                val binding = target as ViewHolderCartCouponInvalidInformationBinding
                val context = binding.context
                context
                    .startActivity(
                        LoginActivity.createIntent(
                                binding.context,
                                false,
                                openScreenReminder = OpenScreenReminder.CART
                            )
                    )
            }
            1 -> (target as FragmentCartBinding).navController.popBackStack()
            // Id 2 accepts any no-argument function, and its result is discarded.
            2 -> (target as Function0<*>).invoke()
            3 -> {
                val binding = target as CartSummaryViewBinding
                val checkoutButtonContainer: View = binding.checkoutButtonContainer
                val discountButtonIcon: ImageView = binding.discountButtonIcon
                // Only VISIBLE counts as shown, so an INVISIBLE or GONE container fades in. The
                // icon then rotates from 0 to 180 degrees, and back from 180 to 0 when the
                // container fades out.
                if (checkoutButtonContainer.visibility == View.VISIBLE) {
                    checkoutButtonContainer.fadeOut()
                    discountButtonIcon.animateRotation(
                        180.0f,
                        0.0f
                    )
                } else {
                    checkoutButtonContainer.fadeIn()
                    discountButtonIcon.animateRotation(
                        0.0f,
                        180.0f
                    )
                }
            }
            4 -> (target as CheckoutFragment).navigateAway()
            else -> {
                // Every id not listed above, including negative ones, lands here and expects a
                // CheckoutLoginFragment as target.
                val fragment = target as CheckoutLoginFragment
                val context = fragment.requireContext()
                // Passes on the fragment's own reminder to the login activity that takes one.
                context
                    .startActivity(
                        LoginActivity.createIntent(
                                context,
                                false,
                                openScreenReminder = fragment.lazySecondProvider.value.openScreenReminder
                            )
                    )
            }
        }
    }
}
