/*
 * Shows a product's price block: a title line built from the packaging unit, base price info and
 * an additional text, the price itself through ProductPriceView, and a shipping row. The binding
 * is inflated once in init and its three views are kept. setModel is the only entry point and
 * rebuilds all three parts from the given ProductPriceModel on each call. A Hidden model hides the
 * shipping row. A Shown model picks the row text by shipping kind and turns the cost and delivery
 * labels in it into links.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import dagger.hilt.android.AndroidEntryPoint

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ProductDetailsPriceViewBinding
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.product.ProductShippingModel
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.bindText
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.toolbox.android.text.createLinkedText

@AndroidEntryPoint
class ProductDetailsPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val titleView: TextView
    private val shippingView: TextView

    private val priceView: ProductPriceView

    init {
        val binding = ProductDetailsPriceViewBinding.inflate(LayoutInflater.from(context), this)
        titleView = binding.title
        priceView = binding.priceAction
        shippingView = binding.salesText
    }

    @Suppress("ComplexMethod")
    fun setModel(model: ProductPriceModel) {
        // For example, packaging unit "500 g" with base price info "1 l = 4.00" gives "500 g (1 l
        // = 4.00)". Without a packaging unit the base price info is dropped and this string stays
        // empty.
        val packagingUnitText = buildString {
            append(model.packagingUnit.orEmpty())
            val formattedBasePriceInfo = model.formattedBasePriceInfo.orEmpty()
            // The base price info is only shown next to a packaging unit
            if (formattedBasePriceInfo.isNotEmpty() && isNotEmpty()) {
                append(" ($formattedBasePriceInfo)")
            }
        }
        // The " / " separator is added only after a non-empty title. So "500 g" with "refill"
        // gives "500 g / refill", while an empty packaging text leaves just "refill".
        val additionalText = model.additionalText.orEmpty().let {
            if (it.isNotEmpty() && packagingUnitText.isNotEmpty()) " / $it" else it
        }
        // The click lambda calls performClick, so a tap on the linked part reaches whatever click
        // listener is set on this view.
        titleView.bindText(
            createLinkedText(packagingUnitText + additionalText, additionalText, false) { performClick() },
            false,
            null
        )

        // The price view is updated before the branch, so Hidden models reach it too; the branch
        // only decides the shipping row.
        priceView.setPriceModel(model)
        when (model) {
            is ProductPriceModel.Hidden -> {
                shippingView.isGone = true
                return
            }

            is ProductPriceModel.Shown -> {
                // These strings are fetched once and used both inside the row text and as the link
                // targets below, so each link text matches the shown text exactly.
                val externalLabel = context.getString(R.string.product_delivery_service_external_label)
                val standardLabel = context.getString(R.string.product_delivery_service_standard_label)
                val costInfo = context.getString(R.string.product_delivery_cost_info)
                val urlShippingInfos = model.urlShippingInfos
                // When the product is not available in stores, an empty string still fills the
                // template slot; the trim at the end removes the whitespace this may leave at the
                // edges.
                val onlineAvailability =
                    if (model.isAvailableInStores) {
                        context.getString(R.string.product_delivery_available_in_stores)
                    } else {
                        ""
                    }

                val text =
                    when (val shipping = model.shipping) {
                        is ProductShippingModel.External ->
                            context.getString(
                                R.string.product_delivery_row_template,
                                if (shipping.cost.isNotEmpty()) {
                                    "${shipping.cost} $externalLabel"
                                } else {
                                    externalLabel
                                },
                                costInfo,
                                onlineAvailability
                            )

                        is ProductShippingModel.Standard ->
                            context.getString(
                                R.string.product_delivery_row_template,
                                standardLabel,
                                costInfo,
                                onlineAvailability
                            )

                        is ProductShippingModel.Unknown ->
                            context.getString(
                                R.string.product_delivery_row_unknown,
                                onlineAvailability
                            )
                    }
                shippingView.text = text.trim()
                // One handler serves all three link actions. Both delivery labels open the same
                // urlShippingInfos, while the cost info opens urlCostInfos.
                with(RsmUriHandler(shippingView.context)) {
                    shippingView.applyLinkActions(
                        TextLinkAction.createUriAction({ costInfo }, model.urlCostInfos, this),
                        TextLinkAction.createUriAction({ externalLabel }, urlShippingInfos, this),
                        TextLinkAction.createUriAction({ standardLabel }, urlShippingInfos, this)
                    )
                }
                // The row is made visible again because an earlier Hidden model may have hidden
                // it.
                shippingView.isVisible = true
            }
        }
    }
}
