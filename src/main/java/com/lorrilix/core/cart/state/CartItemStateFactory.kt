/*
 * Builds the status view for one cart item. It picks a view class from the item's evaluation state
 * and, once evaluation has finished, from what the evaluation contains. Callers use the static
 * factory methods. The listener passed in is only wired to the ingredients view's click action,
 * and every other branch ignores it.
 */
package com.lorrilix.core.cart.state

import android.content.Context
import android.view.View

import at.quaratro.common.R
import com.lorrilix.core.cart.CartListener
import com.lorrilix.core.cart.evaluation.CartItemError
import com.lorrilix.core.cart.evaluation.CartItemEvaluated
import com.lorrilix.core.cart.evaluation.CartItemEvaluationLoading
import com.lorrilix.core.cart.evaluation.CartItemNeedsEvaluation
import com.lorrilix.core.cart.evaluation.CartItemNeedsManualEvaluation
import com.lorrilix.core.cart.evaluation.EvaluatedCartItem
import com.lorrilix.core.ui_datamodel.ResolutionState

class CartItemStateFactory {
    companion object {
        @JvmStatic
        fun getManualEvaluationView(context: Context): View {
            return CartItemManualEvaluationStateView(context);
        }

        @JvmStatic
        fun getLoadingView(context: Context): View {
            return CartItemLoadingStateView(context);
        }

        @JvmStatic
        fun getCartItemStateView(context: Context, item: EvaluatedCartItem, cartListener: CartListener): View {
            // Holding the state in a local val lets each when branch smart-cast it, so the
            // CartItemEvaluated branch can read state.evaluation directly.
            val state = item.evaluationState
            return when (state) {
                is CartItemNeedsEvaluation -> {
                    val errorView = CartItemErrorStateView(context)
                    // An item still awaiting evaluation gets the error view too. The no-id message
                    // is set only when its resolution state is ERROR; otherwise setMessage is not
                    // called.
                    if (item.item.resolutionState == ResolutionState.ERROR) {
                        errorView.setMessage(R.string.sc_cart_item_error_no_id_message)
                    }
                    errorView
                }
                is CartItemEvaluationLoading -> {
                    CartItemLoadingStateView(context)
                }
                is CartItemError -> {
                    val errorView = CartItemErrorStateView(context)
                    errorView.setMessage(R.string.sc_cart_item_error_no_id_message)
                    errorView
                }
                is CartItemNeedsManualEvaluation -> {
                    CartItemManualEvaluationStateView(context)
                }
                is CartItemEvaluated -> {
                    // Checks run in a fixed order: ingredients first, then supplemental costs,
                    // then the plain price view. For example, hasIngredients true with an empty or
                    // null ingredients list falls through to the cost check.
                    if (state.evaluation.hasIngredients && state.evaluation.ingredients?.isNotEmpty() == true) {
                        val view = CartItemIngredientsStateView(context)
                        // The lambda reads the ingredients when tapped and hands the listener a
                        // toList copy, separate from the evaluation's own collection.
                        view.setupView(state.evaluation.ingredients.size, { cartListener.onIngredientsClick(state.evaluation.ingredients.toList()) })

                        view
                    } else {
                        if (state.evaluation.supplementalCosts?.isNotEmpty() == true) {
                            val view = CartItemSupplementalCostsStateView(context)
                            // Only reached with a non-empty list, which setupView relies on
                            // because it reads the first element.
                            view.setupView(
                                supplementalCosts = state.evaluation.supplementalCosts!!,
                                discountedValue = state.evaluation.discountedTotal,
                                value = state.evaluation.baseTotal
                            )

                            view
                        } else {
                            // Fallback when there are neither ingredients nor supplemental costs:
                            // it shows the cart quantity with the discounted price and both
                            // totals.
                            val view = CartItemPriceStateView(context)
                            view.setupView(
                                item.item.quantityInCart,
                                state.evaluation.discountedPrice,
                                state.evaluation.discountedTotal,
                                state.evaluation.baseTotal
                            )

                            view
                        }
                    }
                }
            }
        }
    }
}
