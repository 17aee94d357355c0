/*
 * Wraps a CartItem so it can be shown as a UIProductWithQuantity, forwarding the product
 * properties to that item and adding an evaluation state. Values that come from evaluation, such
 * as promotions, ingredients, hasIngredients and supplemental costs, are read from the current
 * state only when it is CartItemEvaluated. In any other state they fall back to an empty list,
 * false, null or the item's own supplemental costs. The state changes only through
 * transitionToEvaluationState, which also remembers the latest evaluated result in
 * previousEvaluation.
 */
package com.lorrilix.core.cart.evaluation

import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.networking.base.response.PromotionResponse
import com.lorrilix.core.networking.cart.Ingredient
import com.lorrilix.core.networking.cart.SupplementalCost
import com.lorrilix.core.networking.image.ImageUris
import com.lorrilix.core.networking.product.AddToCartAction
import com.lorrilix.core.ui_datamodel.ResolutionState
import com.lorrilix.core.ui_datamodel.TheftProtectionDevice
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.model.DeliveryOption
import com.lorrilix.util.scanner.ScannedCode

class EvaluatedCartItem(
        val item: CartItem,
        evaluationState: CartItemEvaluationState = CartItemNeedsEvaluation()) : UIProductWithQuantity {

    /**
     * Holds the evaluation from the latest CartItemEvaluated transition. It is not cleared when
     * the state later moves to another state, and a CartItemEvaluated passed to the constructor
     * does not set it.
     */
    var previousEvaluation: CartItemEvaluation? = null
        private set

    /**
     * Starts as a new CartItemNeedsEvaluation unless the caller passes a state.
     */
    var evaluationState: CartItemEvaluationState = evaluationState
        private set

    override val addToCartAction: AddToCartAction?
        get() = item.addToCartAction

    override val ageRestricted: Boolean
        get() = item.ageRestricted

    override val badges: Array<String>?
        get() = item.badges

    override val basePrice: Double?
        get() = item.basePrice

    override val description: String?
        get() = item.description

    override val priceDescription: String?
        get() = item.priceDescription

    override val pricePerUnit: String?
        get() = item.pricePerUnit

    override val unit: String?
        get() = item.unit

    override val canManuallyIncreaseQuantity: Boolean
        get() = item.canManuallyIncreaseQuantity

    override val mainImage: ImageUris?
        get() = item.mainImage

    override val maxQuantity: Int
        get() = item.maxQuantity

    override val offer: Boolean
        get() = item.offer

    override val price: Double?
        get() = item.price

    override val productId: String
        get() = item.productId

    override val productName: String
        get() = item.productName

    override val productNumber: String
        get() = item.productNumber

    override val quantityInCart: Int
        get() = item.quantityInCart

    override val resolutionState: ResolutionState
        get() = item.resolutionState

    /**
     * Writes go through to the wrapped CartItem, so anyone else holding that item sees the new
     * code.
     */
    override var scannedCode: ScannedCode?
        get() = item.scannedCode
        set(value) {
            item.scannedCode = value
        }

    override val selectedDeliveryOption: DeliveryOption?
        get() = item.selectedDeliveryOption

    override val theftProtectionDevice: TheftProtectionDevice
        get() = item.theftProtectionDevice

    override val isCacheable: Boolean
        get() = item.isCacheable

    /**
     * False whenever the state is not CartItemEvaluated.
     */
    val hasIngredients: Boolean
        get() = (evaluationState as? CartItemEvaluated)?.evaluation?.hasIngredients ?: false

    val promotions: List<PromotionResponse>
        get() {
            val cartItemEvaluated = evaluationState as? CartItemEvaluated
            // Returns the evaluation's own discounts list rather than a copy, so later changes to
            // that mutable list show up here.
            return cartItemEvaluated?.evaluation?.discounts ?: emptyList()
        }

    val ingredients: List<Ingredient>?
        get() {
            // toList returns a copy, so callers cannot change the evaluation's ingredient list
            // through it.
            return (evaluationState as? CartItemEvaluated)?.evaluation?.ingredients?.toList()
        }

    override val supplementalCosts: List<SupplementalCost>?
        get() {
            // Evaluated costs win. If the state is not evaluated, or the evaluation holds null
            // costs, the item's own supplementalCosts are used instead.
            return (evaluationState as? CartItemEvaluated)?.evaluation?.supplementalCosts
                    ?: item.supplementalCosts
        }

    /**
     * This is the only way to change evaluationState from outside the class.
     */
    fun transitionToEvaluationState(state: CartItemEvaluationState) {
        this.evaluationState = state
        if (state is CartItemEvaluated) {
            // Only evaluated states overwrite previousEvaluation, so moving back to a
            // needs-evaluation state keeps the last result.
            this.previousEvaluation = state.evaluation
        }
    }
}
