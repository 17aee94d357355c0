/*
 * Keeps an ordered list of cart items, each wrapped for evaluation, together with the cart's
 * evaluation state. Adding an item, clearing the list or removing an item resets the state to
 * CartNeedsEvaluation. Totals and promotions are read only while the state holds a CartEvaluated
 * result, and otherwise fall back to 0.0 or an empty list. processEvaluatedItems copies each
 * item's state from an evaluation response onto the item with the same product id.
 */
package com.lorrilix.core.cart.evaluation

import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartItemInsertionPosition
import com.lorrilix.core.networking.base.response.PromotionResponse
import timber.log.Timber

class CartEvaluation(var state: CartEvaluationState = CartNeedsEvaluation) {

    val evaluationItems = mutableListOf<EvaluatedCartItem>()

    fun addItem(cartItem: CartItem, position: CartItemInsertionPosition) = EvaluatedCartItem(cartItem).also {
        when (position) {
            is CartItemInsertionPosition.Bottom -> evaluationItems.add(it)
            is CartItemInsertionPosition.Top -> evaluationItems.add(0, it)
        }
        state = CartNeedsEvaluation
    }

    fun clear() {
        evaluationItems.clear()
        state = CartNeedsEvaluation
    }

    fun getCartItems(): List<CartItem> = evaluationItems.map { it.item }

    fun containsItemWithEan(ean: String): Boolean {
        // Only items whose scanned code is a barcode with this value match, and items without a
        // scanned code never match.
        return evaluationItems.firstOrNull { it.item.scannedCode?.value == ean && it.item.scannedCode?.type?.isBarcode == true } != null
    }

    fun containsItemWithId(productId: String): Boolean {
        return evaluationItems.firstOrNull { it.item.productId == productId } != null
    }

    fun evaluatedItemWithId(id: String): EvaluatedCartItem? {
        return evaluationItems.firstOrNull { it.item.productId == id }
    }

    fun evaluationItemAt(index: Int): EvaluatedCartItem? {
        // An index equal to or past the size logs a warning and returns null, so index 3 in a
        // 3-item list gives null.
        if (evaluationItems.size <= index) {
            Timber.w("Trying to access EvaluatedCartItem out of bounds.")
            return null
        }
        return evaluationItems[index]
    }

    fun indexForItemWithId(id: String): Int {
        return evaluationItems.indexOfFirst { it.item.productId == id }
    }

    fun moveEvaluatedItemToPosition(cartItem: EvaluatedCartItem, position: CartItemInsertionPosition) {
        // The item is removed first, so for Bottom the index is the size without it: in a 4-item
        // list it goes back in at index 3, the end. Only the order changes, and the state stays as
        // it was.
        evaluationItems.remove(cartItem)
        val index = when (position) {
            is CartItemInsertionPosition.Bottom -> evaluationItems.size
            is CartItemInsertionPosition.Top -> 0
        }
        evaluationItems.add(index, cartItem)
    }

    fun processEvaluatedItems(items: List<EvaluatedCartItem>) {
        evaluationItems.forEach { item ->
            (items.firstOrNull { it.item.productId == item.item.productId } ?: return@forEach).also {
                item.transitionToEvaluationState(it.evaluationState)
            }
        }
    }

    fun removeEvaluatedItemAt(index: Int) {
        evaluationItems.removeAt(index)
        state = CartNeedsEvaluation
    }

    fun removeEvaluatedItemWithId(id: String) {
        (evaluationItems.firstOrNull { it.item.productId == id } ?: return).also {
            evaluationItems.remove(it)
            state = CartNeedsEvaluation
        }
    }

    fun getTotalQuantity(): Int {
        // Adds up quantityInCart over all items, so an empty cart gives 0.
        return getCartItems().fold(0) { acc, item -> acc + item.quantityInCart }
    }

    fun getTotalBeforeDiscounts(): Double {
        (state as? CartEvaluated)?.result?.let {
            return it.totalBeforeDiscounts
        }
        return 0.0
    }

    fun getDiscountedTotal(): Double {
        (state as? CartEvaluated)?.result?.let {
            return it.discountedTotal
        }
        return 0.0
    }

    fun getPromotions(): List<PromotionResponse> {
        (state as? CartEvaluated)?.result?.let {
            return it.discounts
        }
        return listOf()
    }
}
