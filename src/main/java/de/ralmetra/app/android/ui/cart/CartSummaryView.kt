/*
 * Renders the cart's price summary: a checkout button plus rows for order promotions, subtotal,
 * shipping, surcharge, total and a collapsible list of product promotions. setModel is the entry
 * point. It either disables the button and hides the rows, or shows them and hands each part of
 * the model to a private configure method that fills one row. Row containers are cleared before
 * they are refilled, so setModel can run again with each new model. Taps on the promotion action
 * text or chevron open and close the promotion list by flipping its visibility.
 */
package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.CartSummaryViewBinding
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.forContext
import de.ralmetra.toolbox.android.text.applySpanToMatches
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applyPadding
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class CartSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates the layout into this view, so the child views belong to this ConstraintLayout and
     * are reached only through binding.
     */
    val binding =
        CartSummaryViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // One handler serves both the action text and the chevron, so a tap on either flips the
        // list. Any state other than VISIBLE, INVISIBLE included, opens it.
        val rowClickListener: (View) -> Unit = {
            binding.promotionFeesRow.visibility =
                if (binding.promotionFeesRow.visibility == VISIBLE) GONE else VISIBLE
        }
        binding.promotionFeesAction.setThrottledClickListener(rowClickListener)
        binding.promotionFeesChevron.setThrottledClickListener(rowClickListener)
    }

    /**
     * Each call rebinds the whole summary from the model, so state left by an earlier model
     * carries over only where a branch does not set it.
     */
    fun setModel(model: CartUiModel.CartListItem.SummaryModel) {

        binding.apply {
            // With no entries, the checkout button is disabled and every row is hidden, including
            // the promotion toggle.
            // The model of this version has no entry flag: an uncalculated cart shows no rows.
            if (!model.isCalculated) {
                button.isEnabled = false
                promotionFeesAction.visibility = GONE
                promotionFeesChevron.visibility = GONE
                promotionFeesRow.visibility = GONE
                surchargeCostRow.visibility = GONE
                wmcCodeRow.visibility = GONE
                subtotalRow.visibility = GONE
                shippingCostRow.visibility = GONE
                separator.visibility = GONE
                infoText.visibility = GONE
                totalPriceRow.visibility = GONE
            } else {
                button.isEnabled = true
                // Only these five rows are switched on here. configureProductPromotions shows or
                // hides the promotion action, chevron and list. The shipping and surcharge rows
                // get their content from bindShippingCost and are not set VISIBLE in this method.
                wmcCodeRow.visibility = VISIBLE
                subtotalRow.visibility = VISIBLE
                separator.visibility = VISIBLE
                infoText.visibility = VISIBLE
                totalPriceRow.visibility = VISIBLE
                configureWmcRow(model.orderPromotions)
                configureSubtotalRow(model.subTotal)
                // Shipping counts as supported unless its cost is irrelevant. The cart of this version
                // ships home (a store pickup is only possible, not chosen), so it never ships to a store.
                configureShippingCostRow(
                    model.deliveryCost,
                    model.deliveryCost !is CartUiModel.CartListItem.SummaryModel.ShippingCostModel.Irrelevant,
                    false
                )
                configureSurchargeRow(model.freightCost)
                configureTotalPrice(model.total)
                configureProductPromotions(model.productPromotions)
            }
        }
    }

    /**
     * Rebuilds the order-promotion rows, one CartSummaryRow per promotion in list order, with its
     * description and value. removeAllViews runs first so a rebind does not append duplicates. An
     * empty list leaves the container empty but visible.
     */
    private fun configureWmcRow(wmcItems: List<CartUiModel.CartListItem.SummaryModel.PromotionModel>) {

        binding.wmcCodeRow.apply {
            removeAllViews()
            wmcItems.map {
                CartSummaryRow(context, null).apply {
                    setRowContent(
                        2132083532,
                        it.description,
                        it.value
                    )
                }
            }.forEach { addView(it) }
        }
    }

    /**
     * The label comes from a string resource. The amount is shown as the model already formatted
     * it.
     */
    private fun configureSubtotalRow(subtotal: String) {
        val subtotalRowString = binding.subtotalRow.context.getString(R.string.cart_item_subtotal)
        binding.subtotalRow.setRowContent(2132083373, subtotalRowString, subtotal)
    }

    private fun configureShippingCostRow(
        shippingCost: CartUiModel.CartListItem.SummaryModel.ShippingCostModel,
        isSupported: Boolean,
        isShipToStore: Boolean
    ) {
        // Only a supported cost that is not ship-to-store gets the shipping-cost info. An
        // Irrelevant cost makes isSupported false and selects the express-delivery info.
        // isShipToStore true selects it too, even when the cost is supported.
        val infoRes = if (isSupported && !isShipToStore) {
            R.string.cart_item_shipping_cost_info
        } else {
            R.string.cart_item_express_delivery_info
        }
        binding.shippingCostRow.bindShippingCost(shippingCost, infoRes)
    }

    private fun configureSurchargeRow(surcharge: CartUiModel.CartListItem.SummaryModel.ShippingCostModel) {
        // The freight surcharge reuses the shipping-cost binding with its own fixed info text.
        binding.surchargeCostRow.bindShippingCost(surcharge, R.string.cart_item_freight_cost_info)
    }

    /**
     * Mirrors configureSubtotalRow for the total: a resource label plus the preformatted amount.
     */
    private fun configureTotalPrice(totalPrice: String) {
        val totalRowString = binding.totalPriceRow.context.getString(R.string.cart_item_total)
        binding.totalPriceRow.setRowContent(2132083512, totalRowString, totalPrice)
    }

    private fun configureProductPromotions(model: CartUiModel.CartListItem.SummaryModel.ProductPromotionsModel) {
        binding.apply {
            // The list is cleared before either branch, so going from WithPromotions to
            // NoPromotions leaves no stale rows. NoPromotions then hides the toggle and the list
            // entirely.
            promotionFeesRow.removeAllViews()
            when (model) {
                is CartUiModel.CartListItem.SummaryModel.ProductPromotionsModel.NoPromotions -> {
                    promotionFeesAction.visibility = GONE
                    promotionFeesChevron.visibility = GONE
                    promotionFeesRow.visibility = GONE
                }
                is CartUiModel.CartListItem.SummaryModel.ProductPromotionsModel.WithPromotions -> {
                    // The discount total is placed into the toggle text. A bold StyleSpan is then
                    // applied where applySpanToMatches finds that same totalDiscounts string in
                    // the result.
                    promotionFeesAction.text =
                        context.getString(
                            R.string.cart_summary_product_promotions_with_fees,
                            model.totalDiscounts
                        ).applySpanToMatches(model.totalDiscounts, false) {
                            StyleSpan(Typeface.BOLD)
                        }
                    promotionFeesAction.visibility = VISIBLE
                    promotionFeesChevron.visibility = VISIBLE

                    val rowContext = promotionFeesRow.context
                    val pixelConverter = rowContext.forContext()
                    // The padding is computed once and shared by every promotion row: 4dp above
                    // and below, and dimension resources at start and end.
                    val topPadding = pixelConverter.dpToPx(4f)
                    val bottomPadding = pixelConverter.dpToPx(4f)
                    val startPadding = pixelConverter.dimenToPixels(R.dimen.list_item_universal_space)
                    val endPadding = pixelConverter.dimenToPixels(R.dimen.cart_summary_promotion_row_padding_end)
                    val spacings = Spacings(startPadding, topPadding, endPadding, bottomPadding)
                    // Rows alternate by zero-based index. Index 0, 2, 4 take the promotion row
                    // color and 1, 3, 5 the content background, so the first row is always tinted.
                    val oddColor = Colors.resolveThemeColor(R.attr.contentBackgroundColor, rowContext)
                    val evenColor = Colors.resolveThemeColor(R.attr.cartSummaryPromotionRowColor, rowContext)

                    model.promotions.mapIndexed { index, promotion ->
                        CartSummaryRow(rowContext, null).apply {
                            applyPadding(spacings)
                            setBackgroundColor(if (index % 2 == 0) evenColor else oddColor)
                            setRowContent(2132083538, promotion.description, promotion.value)

                            // Margins are zeroed and the params object is assigned back. Changing
                            // the object alone does not relayout the view, but setting
                            // layoutParams requests a new layout.
                            val titleView = binding.cartSummaryTitle
                            val titleParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
                            titleParams.setMargins(0, 0, 0, 0)
                            titleView.layoutParams = titleParams

                            val valueView = binding.cartSummaryValue
                            val valueParams = valueView.layoutParams as ViewGroup.MarginLayoutParams
                            valueParams.setMargins(0, 0, 0, 0)
                            valueView.layoutParams = valueParams
                        }
                    }.forEach { promotionFeesRow.addView(it) }

                    // The promotion rows start collapsed
                    promotionFeesRow.post { promotionFeesRow.visibility = GONE }
                }
            }
        }
    }

    fun setOnCheckoutButtonClickListener(onClick: () -> Unit) {
        // The click's View argument is dropped, so callers are only told that the button was
        // tapped, through the throttled listener.
        binding.button.setThrottledClickListener { onClick() }
    }
}
