/*
 * Drives the footer's total and savings views from a CartFooterLayout.State. Loading and error
 * both hide the two views, while ready-for-payment shows the discounted total and a savings row.
 * The pay button is not touched by any state. The promotions click handler reads the listener only
 * when tapped, so a tap with no listener set does nothing.
 */
package com.lorrilix.core.cart.footer

import android.view.View
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.cart.evaluation.CartEvaluation
import com.lorrilix.core.support.FuzzyComparator
import com.lorrilix.core.support.ui.helper.PriceFormatter

internal class DefaultCartFooterBehaviour(
    private val payButton: PayButton,
    private val totalPriceView: TotalPriceView,
    private val discountSummaryView: DiscountSummaryView
) {

    var listener: CartFooterListener? = null

    private fun hideSuccessViews() {
        listOf(discountSummaryView, totalPriceView).forEach { it.visibility = View.GONE }
    }

    private fun showLoading() {
        hideSuccessViews()
    }

    private fun showReadyForPaymentState(cartEvaluation: CartEvaluation) {
        totalPriceView.visibility = View.VISIBLE
        totalPriceView.setFormattedTotal(PriceFormatter.format(cartEvaluation.getDiscountedTotal()))

        // Savings is the pre-discount total minus the discounted total, for example 12.5 - 10.0 =
        // 2.5. FuzzyComparator.isZero then decides whether the row is shown.
        val savings = cartEvaluation.getTotalBeforeDiscounts() - cartEvaluation.getDiscountedTotal()
        if (FuzzyComparator.isZero(savings)) {
            discountSummaryView.visibility = View.GONE
        } else {
            discountSummaryView.visibility = View.VISIBLE
        }

        // The row only becomes clickable when promotions exist, and payButton.context serves just
        // as the context for building the intent.
        val discountViewClickHandler: (() -> Unit)? = if (cartEvaluation.getPromotions().isNotEmpty()) {
            {
                listener?.cartFooterRequestsActivityPresentation(
                    IntentProvider.cartPromotionsIntentFactory.createIntent(payButton.context, cartEvaluation.getPromotions())
                )
            }
        } else {
            null
        }

        discountSummaryView.setSavings(savings, discountViewClickHandler)
    }

    fun setState(state: CartFooterLayout.State) {
        when (state) {
            CartFooterLayout.State.Loading -> showLoading()
            CartFooterLayout.State.Error -> hideSuccessViews()
            is CartFooterLayout.State.ReadyForPayment -> showReadyForPaymentState(state.cartEvaluation)
        }
    }
}
