/*
 * Declares the setters that a concrete add-to-cart dialog must accept: the article number, a cart
 * data map, the cart detail address, the cart handler and whether the cart detail menu entry is
 * enabled.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import androidx.appcompat.app.AppCompatDialogFragment

import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler

import java.util.HashMap

abstract class Add2CartWindow : AppCompatDialogFragment() {

    abstract fun setArticleNumber(articleNumber: String)

    abstract fun setCartData(cartData: HashMap<String, String>)

    abstract fun setCartDetailUri(cartDetailUri: String)

    abstract fun setCartHandler(cartHandler: CartHandler)

    abstract fun setMenuAdd2CartDetailEnabled(isMenuAdd2CartDetailEnabled: Boolean)

}
