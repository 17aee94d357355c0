/*
 * Inflates the empty-cart layout into this FrameLayout once, at construction. bind then fills the
 * voucher section from the given UI model and shows the login button only for anonymous users. It
 * also wires the voucher, login and shopping actions to callbacks supplied by the caller.
 */
package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentEmptyCartFallbackBinding
import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class EmptyCartFallback(context: Context) : FrameLayout(context, null) {

    /**
     * The layout is inflated with this view as parent but attachToRoot false, then added by hand.
     * Its layout params are resolved against the FrameLayout, and the binding wraps the inflated
     * root rather than this view.
     */
    private val binding: ComponentEmptyCartFallbackBinding = bindViews(
        LayoutInflater.from(context).inflate(R.layout.component_empty_cart_fallback, this, false).also {
            addView(it)
        }
    )

    private fun bindViews(view: View): ComponentEmptyCartFallbackBinding =
        ComponentEmptyCartFallbackBinding.bind(view)

    /**
     * Shows the vouchers with their input state, the login button for anonymous users and the
     * way back to shopping.
     */
    fun bind(
        vouchers: CartUiModel.CartListItem.CartVouchersUiModel,
        isAnonymousUser: Boolean,
        onLoginClick: () -> Unit,
        onRedeemVoucherClick: (String) -> Unit,
        onRemoveVoucherClick: (Cart.Voucher) -> Unit,
        onGoToShopping: () -> Unit,
    ) {
        CartVouchersView.bind(binding.emptyCartVouchers, vouchers)
        binding.emptyCartVouchers.setOnRedeemButtonClickListener(onRedeemVoucherClick)
        binding.emptyCartVouchers.setOnRemoveVoucherClickListener(onRemoveVoucherClick)
        // For users who are not anonymous the button is hidden, but its click listener below is
        // still set.
        binding.emptyCartLoginButton.isVisible = isAnonymousUser
        binding.emptyCartLoginButton.setThrottledClickListener { onLoginClick() }
        binding.emptyCartShoppingButton.setThrottledClickListener { onGoToShopping() }
    }
}
