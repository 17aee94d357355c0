package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.PeltedorProductLayerItem
import com.fentavio.peltedor.data.ProductListContent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import com.fentavio.peltedor.util.ScreenUtils
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shows a product list layer ([ProductListContent]): one row per product of the layer's first
 * non-empty product list, with its image, name, description and prices as the layer's settings
 * show them, a wishlist icon and the purchase button. A tap on a row or its button selects the
 * product ([onUserReaction] ProductSelected, then [onUserActionClicked] with the product's url
 * and the product); a tap on the wishlist icon of a product not on the wishlist asks the host to
 * add it ([onWishlistUpdate]). Scrolling the list is a user interaction. A layer without products
 * fails to load ([onLayerLoadFail]); otherwise it is ready once bound. In the vertical feed
 * ([zentaBex]) the list does not scroll.
 */
@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
internal class ProductListView(
    context: Context,
    private val config: STRConfig
) : BaseLayerView(context) {

    internal var onLayerLoadFail: () -> Unit = {}
    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null
    internal var onUserInteractionStarted: () -> Unit = {}
    internal var onUserInteractionEnded: () -> Unit = {}
    internal var onUserActionClicked: ((LayerItem, String?, List<STRProductItem>?) -> Unit)? = null
    internal var onWishlistUpdate: ((PeltedorEvent, STRProductItem, (STRProductItem) -> Unit, (STRWishlistEventResult) -> Unit) -> Unit)? = null

    internal val listView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** True when the list is shown in the vertical feed rather than in a story. */
    internal var zentaBex: Boolean = false

    /** The gravity of the rows in the list. */
    internal var gravity: Int
        get() = listView.gravity
        set(value) {
            listView.gravity = value
        }

    /** The wishlist message shown last, from the layer's settings or the host's result. */
    internal var wishlistMessage: String? = null
        private set

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val productLayer = (layer.content as? ProductListContent)?.productLayer ?: return
        val products = productLayer.getFirstNonEmptyProducts() ?: return onLayerLoadFail()
        listView.removeAllViews()
        products.forEach { product -> listView.addView(createRow(layer, productLayer, product)) }
        // In the vertical feed a vertical drag pages the feed, so the list does not scroll there.
        if (zentaBex) {
            listView.addTo(this)
            return onLayerLoad()
        }
        ScrollView(context).apply {
            addView(listView)
            setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> onUserInteractionStarted()
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onUserInteractionEnded()
                }
                false
            }
            addTo(this@ProductListView)
        }
        onLayerLoad()
    }

    private fun createRow(layer: LayerItem, productLayer: PeltedorProductLayerItem, product: STRProductItem): View {
        val container = ProductContainerFactory(context, this).invoke() as FrameLayout
        val row = ProductRowLayoutFactory(context).invoke() as LinearLayout
        val size = ScreenUtils.dpToPxRounded(IMAGE_DP)
        val image = ProductImageFactory(context).invoke() as ImageView
        row.addView(image, LinearLayout.LayoutParams(size, size))
        product.imageUrls?.firstOrNull()?.let { Glide.with(context.applicationContext).load(it).into(image) }
        val column = ProductColumnLayoutFactory(context).invoke() as LinearLayout
        column.addView((ProductNameTextFactory(context).invoke() as TextView).apply { text = product.title })
        if (productLayer.isBottomSheetDescriptionVisible && !product.desc.isNullOrEmpty()) {
            column.addView((ProductDescriptionTextFactory(context).invoke() as TextView).apply { text = product.desc })
        }
        val prices = CenteredLayoutFactory(context).invoke() as LinearLayout
        val salesPrice = product.salesPrice
        if (salesPrice != null && productLayer.isBottomSheetSalesPriceVisible) {
            prices.addView((ProductSalePriceFactory(context).invoke() as TextView).apply {
                text = formatPrice(salesPrice, product.currency)
                paintFlags = paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
            })
            if (productLayer.isBottomSheetPriceVisible) {
                prices.addView((ProductOriginalPriceFactory(context).invoke() as TextView).apply { text = formatPrice(product.price, product.currency) })
            }
        } else if (productLayer.isBottomSheetPriceVisible) {
            prices.addView((ProductSalePriceFactory(context).invoke() as TextView).apply {
                text = formatPrice(product.price, product.currency)
                paintFlags = paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
            })
        }
        column.addView(prices)
        val button = (ProductButtonFactory(context).invoke() as Button).apply {
            text = product.ctaText ?: productLayer.bottomSheetPurchaseButtonText
            setTextColor(productLayer.bottomSheetPurchaseButtonTextColor.color)
            setBackgroundColor(productLayer.bottomSheetPurchaseButtonBgColor.color)
            typeface = config.story.interactiveTypeface
        }
        column.addView(button)
        row.addView(column, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        if (productLayer.isWishlistIconVisible == true) {
            val icons = productLayer.getWishlistIconResource()
            val wishlist = (ProductFitImageFactory(context).invoke() as ImageView).apply {
                setImageResource(if (product.wishlist) icons.wishlistFilledIcon else icons.wishlistIcon)
                setOnClickListener { addToWishlist(productLayer, product, this) }
            }
            val iconSize = ScreenUtils.dpToPxRounded(ICON_DP)
            row.addView(wishlist, LinearLayout.LayoutParams(iconSize, iconSize))
        }
        container.addView(row)
        val select = OnClickListener { selectProduct(layer, product) }
        container.setOnClickListener(select)
        button.isClickable = true
        button.setOnClickListener(select)
        return container
    }

    private fun selectProduct(layer: LayerItem, product: STRProductItem) {
        onUserReaction?.invoke(
            AnalyticsEvent.ProductSelected, layer, null,
            JsonObject(mapOf("product_id" to JsonPrimitive(product.productId))), null
        )
        onUserActionClicked?.invoke(layer, product.url, listOf(product))
    }

    private fun addToWishlist(productLayer: PeltedorProductLayerItem, product: STRProductItem, icon: ImageView) {
        if (product.wishlist) return
        val icons = productLayer.getWishlistIconResource()
        onWishlistUpdate?.invoke(
            PeltedorEvent.StoryWishlistAdded,
            product,
            { updated ->
                post {
                    product.wishlist = updated.wishlist
                    icon.setImageResource(if (updated.wishlist) icons.wishlistFilledIcon else icons.wishlistIcon)
                    wishlistMessage = productLayer.wishlistAddedMessage
                }
            },
            { result -> post { wishlistMessage = result.message } }
        )
    }

    private fun formatPrice(price: Float, currency: String): String =
        String.format(Locale.ROOT, "%.2f %s", price, currency).trim()

    private companion object {
        const val IMAGE_DP = 64
        const val ICON_DP = 32
    }
}
