/*
 * Stores one payload and a kind, and when invoked with one argument runs the action for that kind
 * on both. The actions either change a view, navigate or forward a tag click, and these return
 * Unit. The store kind instead returns the formatted store address. Because the payload and
 * argument are cast per kind, pairing an instance with the wrong kind fails with a
 * ClassCastException.
 */
package de.ralmetra.app.android.ui.shopping

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ShoppingListPositionViewHolderBinding
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.ui.product.CouponDisruptorNavigationBehavior
import de.ralmetra.app.android.ui.shared.ShoppingMaintenanceView
import androidx.navigation.findNavController
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.product.ui.ProductFlag.Companion.toTag
import kotlin.jvm.functions.Function1

class ShoppingActionHandler(
    val payload: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Only the binding is kept, with kind 1, so an instance built this way handles coupon
     * disruptor navigation for that row.
     */
    constructor(
        holder: BasicPositionViewHolder<*>,
        binding: ShoppingListPositionViewHolderBinding
    ) : this(binding, 1)

    @Suppress("RemoveExplicitTypeArguments")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = payload as BasicPositionViewHolder<*>
                holder.productImage.visibility = View.GONE
            }

            1 -> {
                val binding = payload as ShoppingListPositionViewHolderBinding
                val disruptorState = p1 as CouponDisruptorState
                val root = binding.rootLayout
                var fragment: Fragment? = null
                try {
                    fragment = FragmentManager.findFragment<Fragment>(root)
                } catch (e: IllegalStateException) {
                    // view is not hosted by a fragment, the view's own controller is used
                }
                val navController: NavController = if (fragment != null) {
                    NavHostFragment.findNavController(fragment)
                } else {
                    Navigation.findNavController(root)
                }
                CouponDisruptorNavigationBehavior.navigate(
                    navController, disruptorState
                )
            }

            2 -> {
                val holder = payload as SearchResultsAdapter.SearchResultViewHolder
                val flag = p1 as ProductFlag
                val ean = holder.result?.info?.ean
                // Tag clicks are ignored while the holder has no EAN, because the list callback
                // identifies the product by it.
                if (ean != null && !TextUtils.isEmpty(ean)) {
                    val tag = flag.toTag()
                    holder.outerAdapter.view.searchListCallback?.onTagClick(ean, tag)
                }
            }

            3 -> {
                val view = payload as TextView
                // Fades the view up to full opacity from whatever alpha it has at this moment.
                view.animate()
                    .alpha(1f)
            }

            4 -> {
                val view = payload as ShoppingMaintenanceView
                val shoppingMaintenanceViewDestination = p1 as ShoppingMaintenanceView.Destination
                // The controller is looked up from the view hierarchy, and each of the three
                // maintenance destinations maps to exactly one navigation call.
                with(view.findNavController()) {
                    when (shoppingMaintenanceViewDestination) {
                        ShoppingMaintenanceView.Destination.SHOPPING_LIST -> navigateSafely(MainNavDirections.ToShoppingList())
                        ShoppingMaintenanceView.Destination.WALLET -> navigateSafely(R.id.wallet)
                        ShoppingMaintenanceView.Destination.COUPONS -> navigateSafely(MainNavDirections.ToCoupons())
                    }
                }
            }

            else -> {
                val item = payload as ShoppingListItem.StoreItem
                val context = p1 as Context

                // Only a WithStore item is accepted, and the address is taken from its store; the
                // context argument is cast but not used for the result.
                return Store.formatAddress((item as ShoppingListItem.StoreItem.WithStore).store)
            }
        }
        // Every kind except the store address kind ends here and returns Unit.
        return Unit
    }
}
