/*
 * Acts as a no-argument callback that either assembles a CartAdapter from a fragment's
 * dependencies and bound callbacks, or calls back into an existing adapter. The owner is cast to
 * the type its branch needs, so owner and type must be chosen together.
 */
package de.ralmetra.app.android.ui.cart

// type 0 builds the cart adapter of a fragment, any other type removes the voucher input of an adapter
class CartAdapterFactory(val owner:Any?, val type: Int) : Function0<Any> {
    override fun invoke():Any {
        when(type) {
            0 -> {
                // The cast throws ClassCastException if owner is not a CartFragment, so type 0
                // must be paired with a fragment owner.
                val fragment = owner as CartFragment
                val mainNavigationController = fragment.navigationController
                val tracking = fragment.tracking
                val systemTimeProvider = fragment.systemTimeProvider
                // Bound references capture their receiver now, so later adapter calls reach the
                // view model instance the fragment held at this moment.
                val mAdapter = fragment.viewModel::onRedeemVoucher
                val mAdapter2 = fragment.viewModel::onRemoveVoucher
                val mAdapter3 = fragment.viewModel::onRemoveVoucherInput
                val mAdapter4 = fragment.viewModel::onDeleteEntry
                val mAdapter5 = fragment.viewModel::onUpdateEntry
                val mAdapter6 = fragment::navigateToCheckout
                val imageLoaderWithCoil = fragment.imageLoader
                return CartAdapter(mainNavigationController, tracking, systemTimeProvider, mAdapter, mAdapter2, mAdapter3, mAdapter4, mAdapter5, mAdapter6, imageLoaderWithCoil)
            }
            else -> {
                val adapter = owner as CartAdapter
                adapter.onRemoveVoucherInput()
                // Returns Unit so both branches satisfy the Any result type.
                return Unit
            }
        }
    }
}
