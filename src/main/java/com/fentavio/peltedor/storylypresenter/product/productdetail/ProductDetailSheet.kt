/*
 * Shows a product layer's products in a white panel at the bottom of a dimmed overlay and lets the
 * user add the chosen one to the cart. The constructor builds the panel and shows the first
 * product; taps on the product list change the selection. The purchase button hands the product
 * and quantity 1 to onBuyNowClick with a success and a failure callback, and the panel changes
 * only when one of them runs.
 */
package com.fentavio.peltedor.storylypresenter.product.productdetail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.PeltedorProductLayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.localization.LocalizedResources

/**
 * A product layer's products over the feed: the products to pick from, the chosen one's title,
 * price and description, and the layer's purchase button, which asks [onBuyNowClick] to add it to
 * the cart. Once added, the success message and the layer's cart button (→ [onBuyNowSuccess])
 * show. A tap outside the panel closes the sheet and calls [onBack].
 */
@SuppressLint("ViewConstructor")
internal class ProductDetailSheet(
    context: Context,
    private val products: List<STRProductItem>,
    private val config: STRConfig,
    private val onBack: () -> Unit,
    private val productLayer: PeltedorProductLayerItem,
    private val localizationManager: LocalizedResources
) : FrameLayout(context) {

    internal var onBottomSheetDrag: (() -> Unit)? = null
    internal var onProductSelected: ((STRProductItem) -> Unit)? = null
    internal var onBuyNowClick: ((STRProductItem, Int, (Any?) -> Unit, (Any?) -> Unit) -> Unit)? = null
    internal var onBuyNowSuccess: (() -> Unit)? = null
    internal var onWishlistUpdate: ((
        PeltedorEvent,
        STRProductItem,
        (STRProductItem) -> Unit,
        (STRWishlistEventResult) -> Unit
    ) -> Unit)? = null

    /**
     * Declared before panel, whose initializer reads it; property initializers and init blocks run
     * in source order.
     */
    private val padding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics
    ).toInt()

    /**
     * Defaults to the first product. It is null when products is empty, and then nothing is filled
     * in and the purchase button does nothing.
     */
    private var selected: STRProductItem? = products.firstOrNull()

    private val titleView = TextView(context)
    private val priceView = TextView(context)
    private val descriptionView = TextView(context)
    private val messageView = TextView(context).apply { visibility = View.GONE }
    private val buyButton = Button(context)
    private val cartButton = Button(context).apply { visibility = View.GONE }

    private val panel = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(padding, padding, padding, padding)
        // Clickable, so taps inside the panel are consumed and don't reach the overlay's close
        // listener.
        isClickable = true
    }

    init {
        visibility = View.GONE
        layoutDirection = config.layoutDirection.layoutDirection
        setBackgroundColor(Color.argb(0x66, 0, 0, 0))
        setOnClickListener { close() }
        // The choice list appears only with more than one product; with a single product, that
        // product is shown and nothing else can be picked.
        if (products.size > 1) {
            val choices = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            products.forEach { product ->
                choices.addView(TextView(context).apply {
                    text = product.title
                    setPadding(0, padding / 2, 0, padding / 2)
                    setOnClickListener { select(product) }
                })
            }
            panel.addView(choices)
        }
        panel.addView(titleView)
        panel.addView(priceView)
        // The description heading and text are added only when the layer enables them;
        // descriptionView is still filled on every selection.
        if (productLayer.isBottomSheetDescriptionVisible) {
            panel.addView(TextView(context).apply { text = productLayer.bottomSheetDescriptionTitle })
            panel.addView(descriptionView)
        }
        panel.addView(messageView)
        panel.addView(buyButton)
        panel.addView(cartButton)
        buyButton.text = productLayer.bottomSheetPurchaseButtonText
        buyButton.setOnClickListener { buySelected() }
        messageView.text = productLayer.successMessage
        cartButton.text = productLayer.successButtonCartText
        cartButton.setOnClickListener {
            // Leaves without calling onBack, unlike a tap on the backdrop.
            onBuyNowSuccess?.invoke()
            removeSheet()
        }
        addView(panel, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // The initial product is shown without calling onProductSelected, which only choices made
        // by tapping report.
        selected?.let(::showProduct)
    }

    internal fun show() {
        visibility = View.VISIBLE
    }

    private fun select(product: STRProductItem) {
        selected = product
        showProduct(product)
        onProductSelected?.invoke(product)
    }

    private fun showProduct(product: STRProductItem) {
        titleView.text = product.title
        val price = product.salesPrice ?: product.price
        // The sale price wins over the list price; trim drops the trailing space when the currency
        // text is empty.
        priceView.text = "$price ${product.currency}".trim()
        priceView.visibility = if (productLayer.isBottomSheetPriceVisible) View.VISIBLE else View.GONE
        descriptionView.text = product.desc.orEmpty()
    }

    /** Asks for one of the chosen product; the answer shows the success state or leaves the sheet as is. */
    private fun buySelected() {
        val product = selected ?: return
        // Disabled so that a second tap can't send another request while one is pending; only the
        // failure callback enables it again.
        buyButton.isEnabled = false
        onBuyNowClick?.invoke(
            product,
            1,
            {
                // post runs the change on the view's UI thread, whatever thread the host calls
                // back on. Success swaps the purchase button for the message and the cart button.
                post {
                    buyButton.visibility = View.GONE
                    messageView.visibility = View.VISIBLE
                    cartButton.visibility = View.VISIBLE
                }
            },
            { post { buyButton.isEnabled = true } }
        )
    }

    private fun close() {
        removeSheet()
        onBack()
    }

    private fun removeSheet() {
        // Removes the sheet from its parent if it has one; any callbacks are left to the callers.
        visibility = View.GONE
        (parent as? ViewGroup)?.removeView(this)
    }
}
