/*
 * Keeps registered quantity layouts in sync with the shared cart repository while the lifecycle
 * owner is resumed. Each layout is paired with a product id. Repository add and remove events
 * update every layout of that product with animation, and limit changes reach all layouts.
 * Listeners are attached in onResume and detached in onPause. onResume also refreshes each layout
 * from the repository without animation, so it picks up changes made while paused.
 */
package com.lorrilix.core.cart

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.core.views.quantity.CartQuantityLayout

class CartQuantityObserver : DefaultLifecycleObserver {

    /**
     * One product id may map to several layouts, and adding the same layout twice stores two
     * pairs.
     */
    private val observedLayouts = mutableListOf<Pair<String, CartQuantityLayout>>()

    private val cartRepositoryListener = object : CartRepository.CartRepositoryListener {
        override fun onItemAddedToCart(product: UIProduct, newQuantity: Int) {
            observedLayouts
                    .filter { it.first == product.productId }
                    .map { it.second }
                    .forEach { it.setQuantity(newQuantity, true) }
        }

        override fun onItemRemovedFromCart(product: UIProduct, remainingQuantity: Int) {
            observedLayouts
                    .filter { it.first == product.productId }
                    .map { it.second }
                    .forEach { it.setQuantity(remainingQuantity, true) }
        }
    }

    private val cartLimitListener: CartRepository.CartLimitListener = CartRepository.CartLimitListener { limit ->
        observedLayouts
                .map { it.second }
                .forEach { it.cartLimit = limit }
    }

    fun observeQuantity(productId: String, layout: CartQuantityLayout) {
        observedLayouts.add(Pair(productId, layout))
        // Gives the layout the current limit right away instead of waiting for a limit listener
        // callback.
        layout.cartLimit = CartRepositoryProvider.repository.cartLimit
    }

    fun stopObservingQuantity(layout: CartQuantityLayout) {
        // Removes every pair holding this layout, whatever product it was registered for.
        observedLayouts.removeAll { it.second == layout }
    }

    override fun onPause(owner: LifecycleOwner) {
        CartRepositoryProvider.repository.removeListener(cartRepositoryListener)
        CartRepositoryProvider.repository.removeCartLimitListener(cartLimitListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        CartRepositoryProvider.repository.addListener(cartRepositoryListener)
        CartRepositoryProvider.repository.addCartLimitListener(cartLimitListener)
        observedLayouts.forEach { (productId, layout) ->
            layout.setQuantity(CartRepositoryProvider.repository.getQuantityForProductId(productId), false)
        }
    }
}
