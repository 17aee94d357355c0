/*
 * Turns a click into a quantity change of one: action 0 lowers the quantity and any other action
 * raises it. Before calling onUpdateCart with a copy of c carrying the new quantity and the signed
 * delta, it passes a_2.Loading to d.d, with false for a decrement and true for an increment.
 */
package app.cart

import android.view.View
import com.fentavio.peltedor.storylypresenter.cart.list.a_2
import com.fentavio.peltedor.storylypresenter.cart.list.d

class CartQuantityListener(
    private val cartList: d, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            ACTION_TYPE_DECREMENT -> {
                // When c is null, neither call is made.
                cartList.c?.let {
                    d.d(cartList, a_2.Loading, false)
                    cartList.onUpdateCart?.invoke(
                        it.copy(quantity = it.quantity - 1), -1,
                        d.b.a(cartList)
                    )
                }
            }

            // Any other action increments the quantity
            else -> {
                cartList.c?.let {
                    d.d(cartList, a_2.Loading, true)
                    cartList.onUpdateCart?.invoke(
                        it.copy(quantity = it.quantity + 1), 1,
                        d.g.a(cartList)
                    )
                }
            }
        }
    }

    companion object {
        private const val ACTION_TYPE_DECREMENT = 0
    }
}
