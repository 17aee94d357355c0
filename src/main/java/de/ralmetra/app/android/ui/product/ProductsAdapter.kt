/*
 * Renders product list items as either full product rows or maintenance rows, choosing the holder
 * class in createViewHolder from the view type and, for maintenance rows, from displayOptions.
 * ProductViewHolder takes the ProductUiModel out of each item and fills the image, texts,
 * disruptors, price, variant selector and flags, passing user actions back through the constructor
 * lambdas onItemClick, onAddToCartClick and onFlagClick. Every product holder reads the adapter's
 * shared itemLayoutParams, displayOptions, imageLoader and tracking behavior at bind time. Coupon
 * disruptor clicks go through handleCouponDisruptorClick to the navigation behavior unless that
 * behavior is NONE.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.ui.shared.view.ListItem
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.databinding.ComponentShoppingMaintenanceBinding
import de.ralmetra.app.android.databinding.ComponentShoppingMaintenanceSmallBinding
import de.ralmetra.app.android.databinding.ViewHolderProductBinding
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.ui.product.ProductFlagsView.Companion.fromLegalProperties
import de.ralmetra.app.android.ui.lottery.claim.NavigationClickListener
import de.ralmetra.app.android.ui.product.ProductDisruptorsView.CouponDisruptor
import de.ralmetra.app.android.ui.product.ProductDisruptorsView.Disruptor
import de.ralmetra.app.android.ui.shared.bindText
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.feature.product.ui.ProductTrackingBehavior
import de.ralmetra.toolbox.android.content.displayMetrics
import de.ralmetra.toolbox.android.view.DataDiffCallback
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.tracking.models.TrackingContext
import timber.log.Timber

/**
 * View-type key for product rows, matched in createViewHolder.
 */
private const val Product = 43432

/**
 * View-type key for maintenance rows; both the full and the small maintenance holder are created
 * for this one key.
 */
private const val Maintenance = 43433

/**
 * An adapter to render a collection of [ProductUiModelListItem]s.
 */
class ProductsAdapter(
    val onItemClick: (ProductUiModel) -> Unit,
    val onAddToCartClick: (ProductUiModel, Int) -> Unit,
    val onFlagClick: (ProductUiModel, String, View) -> Unit,
    val couponDisruptorNavigationBehavior: CouponDisruptorNavigationBehavior = CouponDisruptorNavigationBehavior.DEFAULT,
    val displayOptions: DisplayOptions,
    val productTrackingBehavior: ProductTrackingBehavior?,
    val imageLoader: ImageLoaderWithCoil,
) : GenericAdapter<ProductUiModelListItem>(0) {

    init {
        // Items are diffed by their identifier, so two items with the same identifier count as the
        // same row.
        itemCallback = DataDiffCallback { (it as ProductUiModelListItem).identifier }
    }

    /**
     * Builds a new TrackingContext on each call; the product holder calls it once per bind.
     */
    val trackingContextProvider: () -> TrackingContext = {
        TrackingContext()
    }

    /**
     * Each product row copies this width and height onto its root at bind, so a change only
     * affects rows bound afterwards.
     */
    var itemLayoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): GenericViewHolder<ProductUiModelListItem> {
        // Any view type other than the two keys above throws, so item view types must come from
        // these constants.
        return when (viewType) {
            Product -> {
                ProductViewHolder(
                    binding = ViewHolderProductBinding.inflate(inflater, parent, false),
                )
            }

            Maintenance -> {
                // The small or large layout is chosen once when the holder is created, so changing
                // showSmallMaintenance later does not alter holders that already exist.
                if (displayOptions.showSmallMaintenance) {
                    MaintenanceSmallViewHolder(
                        ComponentShoppingMaintenanceSmallBinding.inflate(inflater, parent, false),
                    )
                } else {
                    MaintenanceViewHolder(
                        ComponentShoppingMaintenanceBinding.inflate(inflater, parent, false),
                    )
                }
            }

            else -> throw UnsupportedOperationException("View type $viewType not supported")
        }
    }

    inner class ProductViewHolder(
        val binding: ViewHolderProductBinding,
    ) : GenericViewHolder<ProductUiModelListItem>(binding) {

        /**
         * Throws ClassCastException if the adapter is given any other ListItem type.
         */
        override fun bind(item: ListItem) { item as ProductUiModelListItem
            bindProductListItem(item)
        }

        private fun bindProductListItem(container: ProductUiModelListItem) {
            val imageLoader = imageLoader
            val trackingBehavior = productTrackingBehavior
            // A missing model logs a warning and returns before any view is touched, so a recycled
            // holder keeps the content it showed before.
            val item = container.productUiModel ?: run {
                Timber.w(
                    "Received null for a product UI model, which should not happen. Container is %s",
                    container,
                )
                return
            }
            val price = item.priceModel
            val displayOptions = displayOptions

            // Fires on every bind, so a row that scrolls out of view and back is tracked again.
            trackingBehavior?.trackProductListView(item, trackingContextProvider.invoke())

            // Views
            val imageView = binding.image
            val secondaryImageView = binding.secondaryImage
            val titleTextView = binding.title
            val referenceTextView = binding.reference
            val ratingView = binding.rating
            val nutrientDataTextView = binding.nutrientData
            val disruptorsContainer = binding.disruptors
            val addToCartButtonView = binding.addToCart
            val priceTextView = binding.priceInfo
            val variantSelectorView = binding.variantSelector
            val shoppingListButton = binding.shoppingList
            val priceView = binding.price
            val flagsView = binding.flags
            val rootLayout = binding.root

            val layoutParams = rootLayout.layoutParams as? ViewGroup.LayoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            layoutParams.width = itemLayoutParams.width
            layoutParams.height = itemLayoutParams.height
            rootLayout.layoutParams = layoutParams

            // Requests the main image sized to half the screen width in pixels, passing an empty
            // string when the model has no image URL.
            imageLoader
                .builderForUrlSized(
                    item.imageUrl ?: "",
                    binding.context.displayMetrics().widthPixels / 2,
                )
                .into(imageView)

            // The first listener makes the secondary image visible and the second hides it, so its
            // visibility follows the load outcome rather than the model.
            imageLoader.builderForUrl(item.energyEfficiencyUrl ?: "")
                .listener(
                    {
                        secondaryImageView.isVisible = true
                    },
                    {
                        secondaryImageView.isVisible = false
                    },
                )
                .into(secondaryImageView)

            titleTextView.text = item.name
            referenceTextView.text = item.brand
            ratingView.bindRating(item.rating)
            // isInvisible keeps the view's space; the model carries no price creative, so the row
            // keeps the same height without it.
            nutrientDataTextView.isInvisible = true

            // With NONE the disruptors view gets null instead of a click handler; otherwise a
            // click navigates from this row's root view.
            val callback =
                if (couponDisruptorNavigationBehavior == CouponDisruptorNavigationBehavior.NONE) {
                    null
                } else {
                    { state: CouponDisruptorState ->
                        handleCouponDisruptorClick(binding.root, state)
                    }
                }
            val disruptorsView = ProductDisruptorsView(
                disruptorsContainer = disruptorsContainer,
                onCouponClicked = callback,
                disruptorsHidden = !displayOptions.showCouponDisruptor,
            )

            val disruptors = ArrayList<Disruptor>()
            // Coupon disruptors are collected first and the model's labels appended after them, so
            // the take(2) below keeps coupons ahead of plain labels.
            disruptorsView.collectDisruptors(disruptors, item.couponDisruptorState)
            val additionalLabels = item.disruptors.map { Disruptor(it) }
            disruptors.addAll(additionalLabels)

            // Simplify disruptors list
            val discount = disruptors.firstOrNull { it.text.endsWith("% sparen", ignoreCase = true) }
            val onlineExclusive = disruptors.firstOrNull { it.text.endsWith("Nur Online", ignoreCase = true) }
            // Example: [coupon, "Neu", "10% sparen", "Nur Online"] has both special labels, so the
            // filter gives [coupon, "10% sparen", "Nur Online"]; without both labels the list
            // [coupon, "Neu", "10% sparen"] would shrink to [coupon, "Neu"].
            val simplifiedDisruptors = when {
                disruptors.isNotEmpty() && discount != null && onlineExclusive != null -> {
                    // Keep coupons plus the discount and the online-exclusive labels.
                    disruptors
                        .filter {
                            it is CouponDisruptor || it == discount || it == onlineExclusive
                        }
                        .take(3)
                }

                else -> {
                    // Otherwise only take the first two disruptors.
                    disruptors.take(2)
                }
            }
            // Gets a fresh ArrayList copy of the shortened list.
            disruptorsView.renderDisruptors(ArrayList(simplifiedDisruptors), false)

            shoppingListButton.applyShoppingListIcon(
                isOnShoppingList = item.isOnShoppingList,
            )
            shoppingListButton.setThrottledClickListener {
                // The click only swaps the icon, using the opposite of the bound model's state; no
                // adapter callback is invoked here.
                shoppingListButton.applyShoppingListIcon(isOnShoppingList = !item.isOnShoppingList)
            }

            addToCartButtonView.setModel(item.addToCartModel)
            // The amount buttons pick the amount that the picker keeps; the button's compiled
            // handler (ProductActionFunction, add-to-cart branch) tracks the cart change, then hands
            // the picked amount to onAddToCartClick.
            addToCartButtonView.setOnAddToCartButtonClickListener { newValue: Int ->
                ProductActionFunction(item, this@ProductsAdapter, addToCartButtonView, 1).invoke(newValue)
            }

            // Base price text, followed by the quantity in brackets and the unit price
            val context = this.context
            val shown = price as? ProductPriceModel.Shown
            val basePrice = shown?.price ?: price.formattedBasePriceInfo
            // Without a Shown model the base price info is used alone with no grey suffix, and a
            // null base price leaves the price text null.
            val pricePair: Pair<String, String?>? = if (shown == null) {
                basePrice?.let { Pair<String, String?>(it, null) }
            } else {
                var text = basePrice ?: ""
                val quantity = shown.packagingUnit?.takeIf { it.isNotEmpty() }
                if (quantity != null) {
                    // Quantity is appended only after non-empty price text; a quantity with no
                    // price is dropped.
                    text += if (text.isNotEmpty()) " ($quantity)" else ""
                }
                val unitPrice = shown.formattedBasePriceInfo?.takeIf { it.isNotEmpty() }?.let {
                    if (text.isNotEmpty()) " / $it" else it
                }
                // Example: price "1,99 €", packaging "500 g" and base info "3,98 €/kg" give "1,99
                // € (500 g)" plus the grey suffix " / 3,98 €/kg".
                Pair(text, unitPrice ?: "")
            }
            val priceText: CharSequence? = pricePair?.let { (text, suffix) ->
                if (suffix != null) {
                    // The span covers only the suffix, from the end of the main text to the end of
                    // the string, so the unit price is greyed while the price stays in the default
                    // color.
                    SpannableString(text + suffix).apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.darker_gray)),
                            text.length,
                            text.length + suffix.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                } else {
                    text
                }
            }
            priceTextView.bindText(priceText, false, null)

            // isInvisible keeps the selector's space, so rows keep the same height whether or not
            // selection is shown.
            variantSelectorView.isInvisible = !displayOptions.showVariantSelection
            variantSelectorView.setModel(item.variants)
            // Reads the visibility just set above, so the click listener is attached only when
            // variant selection is enabled and the row root is visible.
            if (variantSelectorView.isVisible) {
                if (rootLayout.isVisible) {
                    variantSelectorView.setThrottledClickListener {
                        onItemClick(item)
                    }
                }
            }

            priceView.setPriceModel(price)
            flagsView.fromLegalProperties(item.legalProperties)
            // Passes the flag's name and the row root view, not the flag view, to onFlagClick.
            flagsView.onFlagClickListener = { flag ->
                onFlagClick(item, flag.name, rootLayout)
            }

            // The whole row opens the item, the same as tapping the variant selector.
            rootLayout.setThrottledClickListener {
                onItemClick(item)
            }
        }
    }

    /**
     * Ignores the item's data and only wires the three buttons; the numbers passed do not follow
     * button order, with thirdButton getting 1, firstButton 2 and secondButton 3.
     */
    inner class MaintenanceViewHolder(
        val binding: ComponentShoppingMaintenanceBinding,
    ) : GenericViewHolder<ProductUiModelListItem>(binding) {

        override fun bind(item: ListItem) { item as ProductUiModelListItem
            val walletButton = binding.thirdButton
            walletButton.setThrottledClickListener(NavigationClickListener(1))
            val couponsButton = binding.firstButton
            couponsButton.setThrottledClickListener(NavigationClickListener(2))
            val shoppingListButton = binding.secondButton
            shoppingListButton.setThrottledClickListener(NavigationClickListener(3))
        }
    }

    inner class MaintenanceSmallViewHolder(
        binding: ViewBinding,
    ) : GenericViewHolder<ProductUiModelListItem>(binding) {

        /**
         * Only casts the item; the small maintenance layout gets no bindings or listeners.
         */
        override fun bind(item: ListItem) { item as ProductUiModelListItem
        }
    }

    private fun handleCouponDisruptorClick(view: View, state: CouponDisruptorState) {
        val dbw = couponDisruptorNavigationBehavior
        // findNavController throws IllegalStateException if the row's view is not inside a
        // navigation host.
        CouponDisruptorNavigationBehavior.navigate(view.findNavController(), state, dbw)
    }

    /**
     * showSmallMaintenance is read when holders are created, while the other two flags are read on
     * every product bind.
     */
    data class DisplayOptions(
        val showVariantSelection: Boolean,
        val showSmallMaintenance: Boolean,
        val showCouponDisruptor: Boolean,
    )
}
