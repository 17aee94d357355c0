/*
 * Renders a ProductDetailsModel onto the product details screen by acting as a UiStateObserver.
 * onLoadingChanged, onSuccess and onError switch the binding's content layout between the loading
 * indicator, the content, and an error placeholder or maintenance overlay. onSuccess walks the
 * model one section at a time: texts, toolbar, purchase options, reviews, header, store stock,
 * gallery, variants, warnings, disruptors and coupons. It writes into the binding and into section
 * helpers that are built lazily. It then acts on one-shot StateEvents such as scroll, coupon,
 * shopping list, add-to-cart and tracking, and passes most of them back to the view model's
 * consume methods so that a later state does not fire them again. The babyNoteAlertShown flag and
 * the texts helper's accordion maps persist from one state to the next.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.ui.shared.RemoteImageModel
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.MainNavDirections
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.AccordionViewBinding
import de.ralmetra.app.android.databinding.FragmentProductDetailsBinding
import de.ralmetra.app.android.databinding.ProductTextContentViewBinding
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductShippingModel
import de.ralmetra.app.android.models.product.findLegalProperty
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.promotion.ImageGalleryAdapter
import de.ralmetra.app.android.ui.search.SearchHelper
import de.ralmetra.app.android.ui.product.reviews.ReviewsSummaryContent
import de.ralmetra.app.android.ui.shared.AccordionView
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.ShoppingMaintenanceView
import de.ralmetra.app.android.ui.shared.TextViewDrawablePosition
import de.ralmetra.app.android.ui.shared.bindText
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.app.android.ui.shared.setDrawableAt
import de.ralmetra.app.android.ui.shared.view.AmountPicker
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.shared.view.ListItemWrapper
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.android.ui.view.string
import de.ralmetra.app.android.ui.view.navController
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.android.text.HtmlCompat
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.kotlinx.collections.hasSameElements
import de.ralmetra.toolbox.kotlinx.text.isNotNullOrEmpty
import de.ralmetra.tracking.GalleryPositionEvent
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.buildProductEvent
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Each section helper is created with this instance, so the constructor's collaborators are kept
 * as public properties next to the binding and the view model.
 */
@Suppress("LongParameterList")
class ProductDetailsView(
    val binding: FragmentProductDetailsBinding,
    val viewModel: ProductDetailsViewModel,
    val couponDisplayModelFactory: CouponDisplayModelFactory,
    val tracking: Tracking,
    timeProvider: TimeProvider,
    val couponPresenterFactory: CouponPresenterFactory,
    val userProfileRepository: UserProfileRepository,
    val imageLoader: ImageLoaderWithCoil,
) : UiStateObserver<ProductDetailsModel, ProductDetailsViewModel.Error> {

    /**
     * Kept under the TimeProvider type, the type bindDeliveryTime receives below.
     */
    val timeProvider: TimeProvider = timeProvider

    // Each section helper is built by ProductDetailsViewFactory (its kinds are the sections).
    private val headerView by lazy { ProductDetailsViewFactory(this, 8).invoke() as ProductDetailsHeaderView }
    /**
     * Each helper is built lazily, on its first use in onSuccess or elsewhere. The factory kind
     * and the cast must match, otherwise the as cast throws a ClassCastException at that first
     * use.
     */
    private val variantsView by lazy { ProductDetailsViewFactory(this, 3).invoke() as ProductDetailsVariantsView }
    internal val textsView by lazy { ProductDetailsViewFactory(this, 0).invoke() as ProductDetailsTextsView }
    private val stockView by lazy { ProductDetailsViewFactory(this, 4).invoke() as ProductDetailsStockView }
    internal val galleryView by lazy { ProductDetailsViewFactory(this, 1).invoke() as ProductDetailsGalleryView }
    private val disruptorsView by lazy { ProductDetailsViewFactory(this, 2).invoke() as ProductDisruptorsView }
    private val couponsView by lazy { ProductDetailsViewFactory(this, 5).invoke() as ProductDetailsCouponsView }
    /**
     * This one and adultsOnlyWarningView are two instances of the same warning helper type, told
     * apart only by their factory kind. This one shows the biocide warning and the other shows the
     * adults-only warning.
     */
    private val warningView by lazy { ProductDetailsViewFactory(this, 6).invoke() as ProductDetailsWarningView }
    private val adultsOnlyWarningView by lazy { ProductDetailsViewFactory(this, 7).invoke() as ProductDetailsWarningView }

    /**
     * Set once the baby note dialog has been shown, so that later states do not open it again.
     * dialogConfirmation clears it after the dialog is confirmed.
     */
    var babyNoteAlertShown = false

    /**
     * A silent load keeps the current content on screen; only a non-silent load replaces it with
     * the loading indicator.
     */
    override fun onLoadingChanged(silent: Boolean) {
        Timber.d("Call onUiStateLoading, silent: %s", silent)
        if (!silent) {
            binding.contentLayout.showLoading()
        }
    }

    /**
     * Runs on each success state and binds every section again. A view that is shown in one case
     * must therefore be hidden explicitly in the others, or it keeps the previous state's value.
     */
    override fun onSuccess(data: ProductDetailsModel) {
        Timber.d("Call onUiStateSuccess")
        Timber.v("Date:\n%s", data)

        // Texts: the existing accordions are reused as long as the set of text ids stays the same
        val texts = data.texts
        val currentIds = textsView.accordionsById.keys
        val textIds = ArrayList(texts.map { it.id })
        // When the ids match, only the expanded states are pushed into the existing accordions.
        // Content already rendered in them is kept and not inflated again.
        if (currentIds.hasSameElements(textIds, false)) {
            for (text in texts) {
                textsView.accordionsById[text.id]?.setExpanded(text.isExpanded, false, null)
            }
        } else {
            // Otherwise every accordion is discarded and rebuilt in model order. Both lookup maps
            // are swapped in only at the end, so they never point at views that were removed.
            val container = textsView.container
            val accordionsByTag = LinkedHashMap<Product.Text.Tag, AccordionView>()
            val accordionsById = LinkedHashMap<String, AccordionView>()
            container.removeAllViews()
            for (text in texts) {
                val id = text.id
                // Inflated without a parent; showContent attaches it to the accordion later.
                val contentBinding =
                    ProductTextContentViewBinding.inflate(LayoutInflater.from(container.context), null, false)
                val expanded = text.isExpanded
                // A click does not flip the accordion here. It is routed to
                // textsView.onTextClicked with the id captured for this text.
                val onToggle = { textsView.onTextClicked(id) }
                val renderContent: (ProductTextContentViewBinding) -> Unit = { content ->
                    textsView.renderText(content, text, id)
                }
                val accordionBinding =
                    AccordionViewBinding.inflate(LayoutInflater.from(container.context), null, false)
                // Attaches the content view and then fills it. For a collapsed text this happens
                // only inside the one-shot expandListener below.
                val showContent: (AccordionView) -> Unit = { accordionView ->
                    accordionView.addView(contentBinding.root)
                    renderContent(contentBinding)
                }
                val accordion = AccordionView(accordionBinding, expanded)
                val toggleListener = View.OnClickListener { onToggle() }
                // The title and the expand icon share one listener, so tapping either toggles the
                // same text.
                accordionBinding.titleView.setOnClickListener(toggleListener)
                accordionBinding.expandIcon.setOnClickListener(toggleListener)
                accordion.expanded = expanded
                if (expanded) {
                    showContent(accordion)
                } else {
                    // Only the first expansion renders the content.
                    accordion.expandListener = {
                        accordion.expandListener = null
                        showContent(accordion)
                    }
                    // A collapsed accordion starts with its expand icon turned 180 degrees; an
                    // expanded one keeps the icon's layout rotation.
                    accordionBinding.expandIcon.rotation = 180f
                }
                accordionBinding.titleView.text = text.title
                accordionBinding.content.visibility = if (expanded) View.VISIBLE else View.GONE
                container.addView(accordionBinding.root)
                val tag = text.tag
                // Only the first text per tag is mapped, so a scroll by tag lands on the earliest
                // text with that tag. The id map holds one entry per id, and a later duplicate id
                // overwrites an earlier one.
                if (tag != null && !accordionsByTag.containsKey(tag)) {
                    accordionsByTag[tag] = accordion
                }
                accordionsById[id] = accordion
            }
            textsView.accordionsByTag = accordionsByTag
            textsView.accordionsById = accordionsById
            // With an empty text list childCount is 0, so the container is hidden.
            container.visibility = if (container.childCount > 0) View.VISIBLE else View.GONE
        }

        binding.apply {
            // Toolbar
            toolbar.title = data.name

            // The title view is bound to data.shopUrl. The lambda turns off single-line mode and
            // returns its argument unchanged.
            titleView.bindText(data.shopUrl, true) { titleView.setSingleLine(false); it }

            // Base information
            ratingView.bindRating(data.rating)
            ratingView.setOnClickListener { viewModel.scrollToReviews() }

            // Purchase options
            val addToCartModel = data.productAddToCartModel
            val addToCart = addToCartView.addToCart
            addToCart.setModel(addToCartModel)
            // The headline line holds the shipping or store-pickup hint with its icon.
            val hintView = addToCartView.headline
            // External partner shipping takes precedence: a purchasable product shipped by a
            // partner shows the partner hint even if store pickup would also apply. The pickup
            // hint needs both a purchasable model that is shippable to store and
            // data.isStorePickupAvailable.
            val hint: String?
            val hintIcon: Drawable?
            if (addToCartModel is ProductAddToCartModel.Purchasable &&
                addToCartModel.shipping is ProductShippingModel.External
            ) {
                hint = addToCartView.context.getString(R.string.product_shipping_partner_hint)
                hintIcon = AppCompatResources.getDrawable(addToCartView.context, R.drawable.ic_product_shipping_partner)
            } else if ((addToCartModel as? ProductAddToCartModel.Purchasable)?.isShippableToStore == true &&
                data.isStorePickupAvailable
            ) {
                hint = addToCartView.context.getString(R.string.product_store_pickup_hint)
                hintIcon = AppCompatResources.getDrawable(addToCartView.context, R.drawable.ic_product_store_pickup)
            } else {
                hint = null
                hintIcon = null
            }
            // The icon, the text and the visibility are set even when null, so a previous state's
            // hint and icon are cleared.
            hintView.setDrawableAt(hintIcon, TextViewDrawablePosition.LEFT)
            hintView.text = hint
            hintView.visibility = if (hint != null) View.VISIBLE else View.GONE
            addToCartView.separator.visibility =
                if (addToCart.visibility == View.VISIBLE && hintView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // Only Unknown hides the whole purchase block. The other non-purchasable states keep
            // the block, and so the hint, but hide the add-to-cart control.
            when (addToCartModel) {
                is ProductAddToCartModel.Purchasable -> {
                    // The delivery date line (ProductDetailsActionFunction 1 binds it).
                    ProductDetailsActionFunction(1, addToCartModel, timeProvider).invoke(addToCartView.dateText)
                    addToCartView.visibility = View.VISIBLE
                }
                is ProductAddToCartModel.OnlyAvailableInStores -> {
                    addToCart.visibility = View.GONE
                    addToCartView.visibility = View.VISIBLE
                }
                is ProductAddToCartModel.OutOfStock -> {
                    addToCart.visibility = View.GONE
                    addToCartView.visibility = View.VISIBLE
                }
                is ProductAddToCartModel.SoonAvailable -> {
                    addToCart.visibility = View.GONE
                    addToCartView.visibility = View.VISIBLE
                }
                is ProductAddToCartModel.Unknown -> {
                    addToCartView.visibility = View.GONE
                }
            }
            // The tracking behaviour is replaced on each state and captures that state's data, so
            // quantity events carry the product as it was last rendered.
            addToCartView.setAmountPickerTrackingBehaviour(
                object : AmountPicker.TrackingBehaviour {
                    override fun trackIncrease() {
                        tracking.track(buildProductEvent("pds_quantityIncreased", data))
                    }

                    override fun trackDecrease() {
                        tracking.track(buildProductEvent("pds_quantityDecreased", data))
                    }
                },
            )

            // The button text and the icon both follow isOnShoppingList. They flip together when a
            // later state reports the toggle.
            shoppingListButton.apply {
                text =
                    if (data.isOnShoppingList) {
                        context.getString(R.string.pdp_shopping_list_button_remove_title)
                    } else {
                        context.getString(R.string.pdp_shopping_list_button_add_title)
                    }
                applyShoppingListIcon(data.isOnShoppingList)
            }

            priceView.setModel(data.productPriceModel)

            // setContent is called only when a summary exists. With no summary the Compose view is
            // hidden but keeps whatever content an earlier state set.
            reviewsView.apply {
                val reviewsSummary = data.reviewsSummary
                if (reviewsSummary != null) {
                    setContent {
                        // A tapped rating bar opens the reviews with that filter (ProductDetailsActionFunction 5).
                        ReviewsSummaryContent(
                            summary = reviewsSummary,
                            onRatingBarClick = { filter -> ProductDetailsActionFunction(5, this, data).invoke(filter) },
                            onShowAllClick = { viewModel.scrollToReviews() },
                        )
                    }
                }
                visibility = if (reviewsSummary != null) View.VISIBLE else View.GONE
            }

            // Header
            val headerBinding = headerView.binding
            // The brand view is always shown, and a click on it is throttled.
            val brand = data.brandModel
            val brandView = headerBinding.brandView
            // The brand opens its page (ProductDetailsActionSupplier 1).
            val onBrandClick = { ProductDetailsActionSupplier(1, headerBinding, brand).invoke() }
            brandView.text = brand.name
            brandView.setThrottledClickListener { onBrandClick() }
            brandView.visibility = View.VISIBLE
            headerBinding.nameView.text = data.name
            // A mutable holder that appendLegalProperty writes into. Labels are appended in a fixed
            // order: biocide, nutritional supplement, medical product. Absent properties are
            // passed as null.
            val legalText = Ref.ObjectRef<String>()
            // Starts as the holder's first value so that appendLegalProperty has a string to
            // extend. With none of the three properties present, bindText receives this starting
            // value unchanged.
            legalText.element = ""
            val headerContext = headerBinding.context
            // appendLegalProperty becomes callable through the with(ProductDetailsHeaderView)
            // scope around each call.
            with(ProductDetailsHeaderView) { legalText.appendLegalProperty(
                data.legalProperties.findLegalProperty(Product.LegalProperty.Type.BIOCIDE),
                headerContext.getString(R.string.biocidal_product),
            ) }
            with(ProductDetailsHeaderView) { legalText.appendLegalProperty(
                data.legalProperties.findLegalProperty(Product.LegalProperty.Type.NUTRITIONAL_SUPPLEMENT),
                headerContext.getString(R.string.nutritional_supplement),
            ) }
            with(ProductDetailsHeaderView) { legalText.appendLegalProperty(
                data.legalProperties.findLegalProperty(Product.LegalProperty.Type.MEDICAL_PRODUCT),
                headerContext.getString(R.string.medical_product),
            ) }
            headerBinding.legalInfoView.bindText(legalText.element, false, null)
            // The subtitle is the alcoholic strength in its string (ProductDetailsCallbackFunction 3:
            // one format argument); without one it stays empty (GUESS: the model's only header text left).
            headerBinding.subtitleView.bindText(
                data.alcoholicStrength?.let { ProductDetailsCallbackFunction(binding, 3).invoke(it) as CharSequence },
                false,
                null,
            )

            // Stock in store
            val stockInfo = data.stockInfo
            val stockBinding = stockView.binding
            val stockRoot = stockBinding.root
            val isHidden = stockInfo is StockInStoreUiModel.Hidden
            // A Hidden stock state only hides the section. The buttons, texts and tracking below
            // are left untouched.
            if (isHidden) {
                stockRoot.visibility = View.GONE
            } else {
                val upsertStoreButton = stockBinding.upsertStoreButton
                val storeGroup = stockBinding.storeGroup
                val actionButton = stockBinding.actionButton
                stockRoot.visibility = View.VISIBLE
                val trackingUtil = stockView.trackingUtil
                // Tracking fires only when the stock state differs, by equals, from the one last
                // tracked. A later success state with equal stock info therefore sends no
                // duplicate view event.
                if (stockInfo != trackingUtil.stockInStore) {
                    trackingUtil.stockInStore = stockInfo
                    val stockTracking = trackingUtil.tracking
                    when (stockInfo) {
                        is StockInStoreUiModel.NoStore ->
                            stockTracking.track(buildEvent("pds_fv_viewNotSelected", null))
                        is StockInStoreUiModel.Listed ->
                            if (stockInfo.value == 0) {
                                stockTracking.track(buildEvent("pds_fv_viewRed", null))
                            } else {
                                stockTracking.track(buildEvent("pds_fv_viewGreen", null))
                            }
                        is StockInStoreUiModel.NotListed ->
                            stockTracking.track(buildEvent("pds_fv_viewGreyNA", null))
                        is StockInStoreUiModel.NoData,
                        is StockInStoreUiModel.Offline,
                        is StockInStoreUiModel.Hidden,
                        -> Unit
                    }
                }
                // A state that carries a store shows the store row and its action button. Without
                // a store, only the select-store button is shown.
                val store = stockInfo.getStore()
                if (store != null) {
                    stockBinding.titleView.text = stockBinding.context.getString(R.string.product_stock_your_store_title)
                    val stockContext = stockBinding.context
                    val stockText =
                        when (stockInfo) {
                            is StockInStoreUiModel.Hidden, is StockInStoreUiModel.NoStore -> null
                            is StockInStoreUiModel.Offline -> stockContext.getString(R.string.product_stock_offline)
                            is StockInStoreUiModel.NoData -> stockContext.getString(R.string.product_stock_no_data)
                            is StockInStoreUiModel.Listed ->
                                stockInfo.getStockLabel(stockContext, StockDisplayStringFlavor.YOUR_STORE)
                            is StockInStoreUiModel.NotListed -> stockContext.getString(R.string.product_stock_not_listed)
                        }
                    // The label is parsed as HTML, so markup in the string resources or in
                    // getStockLabel's result is rendered.
                    stockBinding.stockTextView.text = HtmlCompat.fromHtml(stockText)
                    stockBinding.stockLight.backgroundTintList = StockLights.getLightTint(stockBinding.context, stockInfo)
                    stockBinding.storeNameView.bindText(Store.formatAddress(store), false, null)
                    storeGroup.visibility = View.VISIBLE
                    actionButton.visibility = View.VISIBLE
                    stockBinding.notListedHint.visibility =
                        if (stockInfo is StockInStoreUiModel.NotListed) View.VISIBLE else View.GONE
                    // An Offline state turns the action button into a retry. Every other state
                    // opens other stores' stock for this store and the product's dan value, which
                    // is null when dan is absent.
                    if (stockInfo !is StockInStoreUiModel.Offline) {
                        actionButton.text = stockBinding.string(R.string.product_stock_other_stores_button)
                        actionButton.setThrottledClickListener { stockView.openStoreStock(store, data.dan?.value) }
                    } else {
                        actionButton.text = stockBinding.string(R.string.retry)
                        actionButton.setThrottledClickListener { stockView.retry() }
                    }
                    upsertStoreButton.visibility = View.GONE
                } else {
                    storeGroup.visibility = View.GONE
                    actionButton.visibility = View.GONE
                    upsertStoreButton.visibility = View.VISIBLE
                    upsertStoreButton.setOnClickListener { stockView.selectStore(data.dan?.value, upsertStoreButton) }
                }
            }
            // Reassigned on each state; stock changes are forwarded to
            // viewModel.onStoreStockChanged.
            stockView.stockListener = { viewModel.onStoreStockChanged() }

            // Gallery
            val galleryBinding = galleryView.binding
            val gallery = galleryBinding.gallery
            // Items are set on whatever adapter is attached, but the image click handler only when
            // it is an ImageGalleryAdapter. With no adapter both steps are skipped.
            gallery.adapter?.items = data.images.map { ListItemWrapper<RemoteImageModel>(it) }
            val imageAdapter = gallery.adapter as? ImageGalleryAdapter
            if (imageAdapter != null) {
                imageAdapter.onImageClickListener = { position -> galleryView.openFullscreenGallery(data, position) }
            }
            galleryBinding.energyLabelContainer.setThrottledClickListener { galleryView.onEnergyLabelClicked(data) }
            val energyLabelImage = galleryBinding.energyLabelImage
            // One pixel size is used for both width and height, so the energy label is requested
            // as a square.
            val labelSize = energyLabelImage.forView().dimenToPixels(R.dimen.product_details_energy_label_size)
            // The project's image Builder has no crossfade option; the label is loaded plainly.
            val imageBuilder =
                galleryView.imageLoader.builderForUrlSized(
                    data.energyEfficiencyIconUrl.orEmpty(),
                    labelSize,
                    labelSize,
                )
            // The label's visibility follows the load result: the first callback shows the view
            // and the second hides it.
            imageBuilder.listener(
                { energyLabelImage.visibility = View.VISIBLE },
                { energyLabelImage.visibility = View.GONE },
            )
            imageBuilder.into(energyLabelImage)
            galleryBinding.dataSheetButton.visibility =
                if (galleryView.isDataSheetVisible()) View.VISIBLE else View.GONE

            // Variants
            val selectedVariant = data.selectedVariant
            val variants = data.variants
            val notSelectableDescription = data.variantsNotSelectableDescription
            val selectorBinding = variantsView.binding
            val selectorView = selectorBinding.selectorView
            val variantsTitleView = selectorBinding.titleView
            val variantCount = variants.size
            // The section shows when there is a not-selectable description or more than one
            // variant. For example, a single variant without a description hides it, while 3
            // variants show the count title with 3.
            val showVariants = notSelectableDescription != null || variantCount > 1
            if (showVariants) {
                variantsTitleView.text =
                    if (variantCount > 1) {
                        selectorBinding.context.getString(R.string.product_variants_count_title, variantCount)
                    } else {
                        selectorBinding.context.getString(R.string.product_variant_title)
                    }
                val variantView = ProductVariantView(selectorBinding.variantContainer)
                val hasVariant = notSelectableDescription != null || selectedVariant != null
                val style = ProductVariantView.Style(2132083488, 16.0f)
                // A not-selectable description takes precedence over the selected variant and is
                // drawn in the theme's dimmed text color.
                if (notSelectableDescription != null) {
                    variantView.bindVariant(
                        notSelectableDescription,
                        Colors.resolveThemeColor(R.attr.dimmedTextColor, selectorBinding.context),
                        false,
                        style,
                    )
                } else if (selectedVariant != null) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse. The error is logged and the variant is bound without a color.
                    val colorHex = selectedVariant.color
                    val color: Int? =
                        if (colorHex != null) {
                            try {
                                Color.parseColor(colorHex)
                            } catch (e: IllegalArgumentException) {
                                Timber.e(e)
                                null
                            }
                        } else {
                            null
                        }
                    variantView.bindVariant(selectedVariant.text, color, false, style)
                }
                variantView.binding.root.visibility = if (hasVariant) View.VISIBLE else View.GONE
                // findFragment walks up from the selector to its hosting fragment and throws
                // IllegalStateException if there is none. The result listener is registered again
                // on each state in which variants are shown.
                val fragment = FragmentManager.findFragment<Fragment>(selectorBinding.root)
                FragmentResultMediator.setResultListener(
                    fragment,
                    ProductVariantSelectionFragment.VariantSelection,
                ) { result -> variantsView.onVariantSelected(result) }
                // When the variant is not selectable, the selector is disabled and its arrow
                // hidden; the click listener is still set.
                selectorView.isEnabled = notSelectableDescription == null
                selectorBinding.arrowView.visibility =
                    if (notSelectableDescription == null) View.VISIBLE else View.GONE
                selectorView.setThrottledClickListener {
                    variantsView.openVariantSelection(data, variants, selectedVariant)
                }
            }
            // Set outside the if block, so hiding the section also resets a selector that an
            // earlier state had shown.
            variantsTitleView.visibility = if (showVariants) View.VISIBLE else View.GONE
            selectorView.visibility = if (showVariants) View.VISIBLE else View.GONE

            // Warnings and disruptors
            warningView.apply {
                // With no biocide property the message is null and the warning hidden. A property
                // without text gets the generic fallback. A property whose text is empty also
                // hides the warning, through isNotNullOrEmpty.
                val fallback = binding.context.getString(R.string.pdp_biocidal_generic_warn)
                val property = data.legalProperties.findLegalProperty(Product.LegalProperty.Type.BIOCIDE)
                val message = if (property != null) property.text ?: fallback else null
                if (message.isNotNullOrEmpty()) {
                    messageView.text = message
                    root.visibility = View.VISIBLE
                } else {
                    root.visibility = View.GONE
                }
            }

            // Read only after the biocide warning is bound, so the disruptors below are rendered
            // knowing whether that warning is showing.
            val isWarningHidden = warningView.root.visibility != View.VISIBLE
            val disruptors = ArrayList<ProductDisruptorsView.Disruptor>()
            // Coupon disruptors are collected first and the model's disruptors are appended after
            // them, so coupon disruptors come first in the list.
            disruptorsView.collectDisruptors(disruptors, data.couponDisruptorState)
            disruptors.addAll(data.disruptors.map { ProductDisruptorsView.Disruptor(it) })
            disruptorsView.renderDisruptors(disruptors, isWarningHidden)

            // Follows the same rule as the biocide warning, for the adults-only property with its
            // own fallback. It is bound after the disruptors and does not affect isWarningHidden.
            adultsOnlyWarningView.apply {
                val fallback = binding.context.getString(R.string.pdp_adults_only_warn)
                val property = data.legalProperties.findLegalProperty(Product.LegalProperty.Type.ADULTS_ONLY)
                val message = if (property != null) property.text ?: fallback else null
                if (message.isNotNullOrEmpty()) {
                    messageView.text = message
                    root.visibility = View.VISIBLE
                } else {
                    root.visibility = View.GONE
                }
            }

            // Coupons
            val coupons = data.coupons
            val couponsRoot = couponsView.binding.root
            val hasNoCoupons = coupons.isEmpty()
            // With no coupons, the adapter items and the height calculation keep their earlier
            // values and only the section is hidden.
            if (!hasNoCoupons) {
                val displayModels = CouponDisplayModelFactory.createList(coupons)
                couponsView.adapter.items = displayModels
                // The gallery's height is the tallest coupon at the given width (ProductDetailsActionFunction 2).
                couponsView.gallery.setHeightCalculation { width ->
                    ProductDetailsActionFunction(2, displayModels, couponsView).invoke(width) as Int
                }
            }
            couponsRoot.visibility = if (!hasNoCoupons) View.VISIBLE else View.GONE

            // Called after every section is bound, so the loading state gives way to content that
            // is already filled in.
            contentLayout.showContent()

            // Alerts
            if (!babyNoteAlertShown) {
                val alertContext = binding.context
                val alertEvent = data.babyNoteAlertEvent
                // The event is consumed only on confirmation, not when the dialog opens. States
                // that arrive while it is open still carry Triggered, and the flag is what stops a
                // second dialog. While the flag is false and no event is Triggered, it stays
                // false.
                val onConfirm: () -> Unit = this@ProductDetailsView::dialogConfirmation
                babyNoteAlertShown =
                    if (alertEvent is StateEvent.DataEvent.Triggered) {
                        // The event carries no text (Unit): the note is a resource of its own.
                        Dialogs.showMessageDialog(
                            context = alertContext,
                            positiveListener = { _, _ -> onConfirm() },
                            message = { it.getString(R.string.product_baby_note_message) },
                        )
                        true
                    } else {
                        false
                    }
            }

            // Events
            val scrollEvent = data.scrollEvent
            // Only a ByTextTag position yields a tag. Any other position type leaves tag null, so
            // the delayed lookup finds no text and nothing scrolls.
            if (scrollEvent is StateEvent.DataEvent.Triggered) {
                val scrollPosition = scrollEvent.data
                if (scrollPosition != null) {
                    val tag = (scrollPosition as? ProductDetailsModel.ScrollPositionModel.ByTextTag)?.textTag
                    // The lookup is posted with a delay, and an animated position waits 10 ms
                    // longer than one without animation.
                    root.postDelayed(
                        {
                            val targetText = texts.firstOrNull { tag != null && it.tag == tag }
                            if (targetText != null) {
                                // The text's id, not its tag, is passed on; scrollToTextWhenReady
                                // looks up visibleItems and itemsById by that value.
                                scrollToTextWhenReady(scrollPosition, this@ProductDetailsView, targetText.id)
                            }
                        },
                        if (scrollPosition.isAnimated) 210L else 200L,
                    )
                }
                // Consumed right away, before the delayed scroll has run, so the next state does
                // not schedule the scroll again.
                viewModel.consumeScrollEvent()
            }

            val openCouponEvent = data.openCouponEvent
            if (openCouponEvent is StateEvent.DataEvent.Triggered) {
                val ean = openCouponEvent.data
                // The coupon details open by the coupon's EAN (openCoupon exists in no form).
                binding.root.findNavController().navigateSafely(MainNavDirections.ToCouponDetails().setEan(ean))
                viewModel.consumeOpenCouponEvent()
            }

            // The consume callback is handed to textsView, which decides when the text state event
            // counts as handled.
            StateEvent.handleTriggered(data.updateTextStateEvent) {
                textsView.updateTextState(it, viewModel::consumeUpdateTextStateEvent)
            }
            // The handler receives the view first and the data second, the reverse of the screen
            // tracking handler below.
            StateEvent.handleTriggeredWithData(
                data.toggleShoppingListStateEvent,
                viewModel::consumeToggleShoppingListStateEvent,
            ) { ProductDetailsEventHandler(this@ProductDetailsView, data).invoke(it) }

            // The first callback reports the addition to viewModel.onAddedToCart and the second
            // does nothing. The wallet FAB serves as the anchor.
            SearchHelper.handleAddToCartEvent(
                data.addToCartEvent,
                root,
                AnchorView.WalletFab,
                { viewModel.onAddedToCart(data) },
                {},
            )
            StateEvent.handleTriggeredWithData(
                data.trackScreenEvent,
                viewModel::consumeTrackScreenEvent,
            ) { ProductDetailsEventHandler(data, this@ProductDetailsView).invoke(it) }

            // Selects the first image and consumes the event, so the gallery is reset only once
            // per trigger.
            if (data.scrollGalleryToStartEvent is StateEvent.SimpleEvent.Triggered) {
                galleryView.binding.gallery.selectPosition(0)
                viewModel.consumeScrollGalleryToStartEvent()
            }
        }
    }

    /**
     * A shopping maintenance error shows an overlay whose navigation goes up one screen. Any other
     * error, including null, shows the error placeholder.
     */
    override fun onError(error: ProductDetailsViewModel.Error?) {
        val contentLayout = binding.contentLayout
        Timber.d("Call onUiStateError, reason: %s", error)
        if (error is ProductDetailsViewModel.Error.ShoppingMaintenance) {
            val view = ShoppingMaintenanceView(binding.context)
            view.navigationListener = { view.findNavController().navigateUp() }
            contentLayout.showOverlay(view)
            return
        }
        contentLayout.showErrorPlaceholder()
    }

    /**
     * Clearing the flag lets a later Triggered event show the dialog again, once the view model
     * has consumed the current one.
     */
    private fun dialogConfirmation() {
        babyNoteAlertShown = false
        viewModel.consumeBabyNoteAlertEvent()
    }

    /** A store picked in the store picker becomes the profile's store; the product reloads. */
    fun onStorePicked(store: Store) {
        // Launched in the view model's scope, so the suspend call is tied to the view model and
        // not to this view.
        viewModel.viewModelScope.launch { viewModel.onStorePicked(store) }
    }

    /**
     * viewModel.retryCount holds the last gallery position here. A swipe is tracked only when the
     * position changes: moving from 0 to 2 is tracked, a repeated 2 is not. The position is stored
     * in either case, and a null lastEan is sent as orEmpty's result.
     */
    internal fun onGalleryPositionChanged(position: Int) {
        if (viewModel.retryCount != position) {
            tracking.track(
                buildEvent(
                    "pds_gallery_swiped",
                    GalleryPositionEvent(viewModel.lastEan.orEmpty(), position, 0),
                ),
            )
        }
        viewModel.retryCount = position
    }

    companion object {
        /**
         * Scrolls at once when the text is already visible. Otherwise it stores the scroll action
         * in itemsById under that id, replacing any action stored earlier for the same id.
         */
        @JvmStatic
        fun scrollToTextWhenReady(
            scrollToTextMatching: ProductDetailsModel.ScrollPositionModel,
            productDetailsView: ProductDetailsView,
            textTag: String,
        ) {
            val textsView = productDetailsView.textsView
            val scrollToText = { productDetailsView.textsView.scrollToText(textTag, scrollToTextMatching) }

            // Texts that are not laid out yet are scrolled to once they become visible
            if (textsView.visibleItems.contains(textTag)) {
                scrollToText()
            } else {
                textsView.itemsById[textTag] = scrollToText
            }
        }
    }
}
