/*
 * Runs one of two cart-screen callbacks chosen by kind. Kind 0 wires the cart list and toolbar
 * from a FragmentCartBinding. Any other kind reacts to an UpdateCartEntryResult. It does nothing
 * on UPDATED or DELETED, and on FAILURE it shows an error snackbar and resets the cart view's
 * loading state.
 */
package de.ralmetra.app.android.ui.cart

import androidx.recyclerview.widget.LinearLayoutManager
import de.ralmetra.app.android.databinding.FragmentCartBinding
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.android.ui.view.context

class CartFragmentCallback(
    val fragment: CartFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val binding = value as FragmentCartBinding
                val context = binding.context
                binding.recyclerView.apply {
                    // The layout manager is stored on the fragment first, so the fragment and the
                    // RecyclerView share the same instance.
                    fragment.layoutManager = LinearLayoutManager(context)
                    itemAnimator = CartItemAnimator()
                    layoutManager = fragment.layoutManager
                    adapter = fragment.adapter
                }
                with(binding.toolbar) {
                    applyRespectWithDefaults()
                    // CartSwitchClickListener kind 1 receives the binding and handles the
                    // toolbar's navigation click.
                    setNavigationOnClickListener(CartSwitchClickListener(binding, 1))
                }
            }
            else -> when (value as UpdateCartEntryResult) {
                UpdateCartEntryResult.UPDATED,
                UpdateCartEntryResult.DELETED,
                -> {
                    // no-op
                }
                UpdateCartEntryResult.FAILURE -> {
                    ErrorHandler.showSnackbar(
                        fragment.mBinding.root,
                        AnchorView.WalletFab,
                    )
                    // Resetting loading after a failed update takes the cart view out of its
                    // loading state.
                    fragment.mBinding.cartView.resetLoading()
                }
            }
        }
    }
}
