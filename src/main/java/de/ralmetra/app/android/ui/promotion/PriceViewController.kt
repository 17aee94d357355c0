/*
 * Fills one price block of a product card from a ProductListItem, splitting the price text into
 * main part, cents and currency. bind picks the price field through DataContainer, then either
 * clears the block or writes the three parts. The optional strike-through and before-price views
 * decide which field is read and what happens when there is no price.
 */
package de.ralmetra.app.android.ui.promotion

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.instance as remoteConfig

@Deprecated(message = "")
class PriceViewController(
    private val root: View,
    private val salePriceView: TextView,
    private val salePriceCentView: TextView,
    private val salePriceCurrencyView: TextView,
    private val strikeThroughView: View?,
    private val salePriceBeforeView: TextView?
) {

    fun bind(item: ProductListItem) {
        // Passing whether a strike-through view exists makes the before-price block read salePrice
        // and the plain block read price.
        val data = DataContainer(item, strikeThroughView != null)
        val price =
            data.price?.trim()?.split(separatorRegex)
                ?: emptyList()
        val promotionType = data.promotionType
        // The list is empty only when the price field is null, because splitting an empty string
        // yields one empty element.
        if (price.isEmpty()) {
            salePriceView.text = null
            salePriceCentView.text = null
            salePriceCurrencyView.text = null
            strikeThroughView?.visibility = View.GONE
            if (salePriceBeforeView == null) {
                // INVISIBLE rather than GONE keeps the block's space in the card.
                root.visibility = View.INVISIBLE
            } else {
                // A label is shown only when searchProductEANLimit is not -1 and the type is
                // PROMOTION or ONLINE_PROMOTION; otherwise the block becomes invisible.
                val salePriceBeforeText = when (remoteConfig.searchProductEANLimit != -1L) {
                    true -> root.context?.let { context ->
                        when (promotionType) {
                            PromotionType.PROMOTION -> context.getString(R.string.new_campaigns_slider_promotion_label)
                            PromotionType.ONLINE_PROMOTION -> context.getString(R.string.new_campaigns_slider_online_promotion_label)
                            else -> null
                        }
                    }
                    false -> null
                }
                if (salePriceBeforeText != null) {
                    salePriceBeforeView.text = salePriceBeforeText
                    salePriceBeforeView.visibility = View.VISIBLE
                }
                root.visibility = if (salePriceBeforeText == null) View.INVISIBLE else View.VISIBLE
            }
        } else {
            root.visibility = View.VISIBLE
            salePriceBeforeView?.visibility = View.GONE
            strikeThroughView?.visibility = View.VISIBLE
            salePriceView.text = root.context?.getString(R.string.promotions_price_label, price[0].trim())
            // Example: "12,9 €" splits into 12, 9 and €, giving 12 through the price label, cents
            // 90 and currency €; "5" gives cents 00 and the default currency symbol.
            val cent = price.getOrNull(1)?.trim()?.let {
                when {
                    it.length == 1 -> it + '0'
                    else -> it
                }
            }
            salePriceCentView.text = if (cent != null && TextUtils.isDigitsOnly(cent)) cent else "00"
            salePriceCurrencyView.text = price.getOrElse(2) { "" }.trim().ifEmpty { "\u20ac" }
        }
    }

    private class DataContainer(item: ProductListItem, hasStrikeThroughView: Boolean) {
        val price = if (hasStrikeThroughView) item.salePrice else item.price
        val promotionType = item.promotionType
    }

    companion object {
        private val separatorRegex = "[,. ]".toRegex()
    }
}
