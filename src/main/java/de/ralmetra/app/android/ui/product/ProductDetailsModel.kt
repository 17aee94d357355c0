/*
 * Immutable UI state for the product details screen. fromProduct builds it from a domain Product
 * together with price, stock, cart, reviews and one-shot StateEvent wrappers. copy changes only
 * the user-driven and event values and keeps the product data. Nested types model texts, the
 * brand, shopping-list toggle results and scroll targets. equals, hashCode and toString are
 * written out field by field, so a new property must be added to the constructor, copy,
 * fromProduct, equals, hashCode and toString to take part everywhere.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.android.htmlcomponents.compat.HtmlCompat
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.product.ProductReviewsSummary
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.models.product.findMatchingVariant
import de.ralmetra.app.android.ui.shared.RemoteImageModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.feature.product.AddToCartResult
import de.ralmetra.tracking.models.ProductTrackable
import java.util.UUID

/**
 * Implements ProductTrackable through ean, name, trackingToken and the derived brand. Besides
 * product data it carries StateEvent wrappers for one-shot actions such as scrolling, the baby
 * note alert, opening a coupon, toggling a text, shopping-list and cart results, screen tracking
 * and resetting the gallery.
 */
class ProductDetailsModel(
    override val ean: String,
    override val name: String,
    val brandModel: BrandModel,
    val alcoholicStrength: String?,
    val rating: Product.Rating,
    val shopUrl: String,
    val isOnShoppingList: Boolean,
    val disruptors: List<String>,
    val images: List<RemoteImageModel>,
    val coupons: List<Coupon>,
    val couponDisruptorState: CouponDisruptorState,
    val selectedVariant: VariantModel?,
    val variants: List<VariantModel>,
    val variantsNotSelectableDescription: String?,
    val dan: ProductDan?,
    val texts: List<TextModel>,
    val energyEfficiencyIconUrl: String?,
    val legalProperties: List<Product.LegalProperty>,
    val stockInfo: StockInStoreUiModel<ProductEan>,
    val productAddToCartModel: ProductAddToCartModel,
    val productPriceModel: ProductPriceModel,
    val reviewsSummary: ProductReviewsSummary?,
    val babyNoteAlertEvent: StateEvent.DataEvent<Unit>,
    val scrollEvent: StateEvent.DataEvent<ScrollPositionModel>,
    val openCouponEvent: StateEvent.DataEvent<String>,
    val updateTextStateEvent: StateEvent.DataEvent<UpdateTextStateModel>,
    val toggleShoppingListStateEvent: StateEvent.DataEvent<ToggleShoppingListStateResult>,
    val addToCartEvent: StateEvent.DataEvent<AddToCartResult>,
    val trackScreenEvent: StateEvent.DataEvent<ProductDetailsViewModel.TrackScreen>,
    val scrollGalleryToStartEvent: StateEvent.SimpleEvent,
    val isStorePickupAvailable: Boolean,
    val categories: List<Product.Category>,
    val salesChannel: Product.SalesChannel,
    override val trackingToken: String?
) : ProductTrackable {

    // Only these 13 values can change. ean, name, images, coupons, variants, price, categories and
    // the rest of the product data always carry over. texts carries over by reference unless
    // replaced, so the random text ids made in fromProduct stay stable across copies. Changing one
    // text's state means passing in a new texts list.
    fun copy(
        isOnShoppingList: Boolean = this.isOnShoppingList,
        texts: List<TextModel> = this.texts,
        stockInfo: StockInStoreUiModel<ProductEan> = this.stockInfo,
        productAddToCartModel: ProductAddToCartModel = this.productAddToCartModel,
        reviewsSummary: ProductReviewsSummary? = this.reviewsSummary,
        babyNoteAlertEvent: StateEvent.DataEvent<Unit> = this.babyNoteAlertEvent,
        scrollEvent: StateEvent.DataEvent<ScrollPositionModel> = this.scrollEvent,
        openCouponEvent: StateEvent.DataEvent<String> = this.openCouponEvent,
        updateTextStateEvent: StateEvent.DataEvent<UpdateTextStateModel> = this.updateTextStateEvent,
        toggleShoppingListStateEvent: StateEvent.DataEvent<ToggleShoppingListStateResult> = this.toggleShoppingListStateEvent,
        addToCartEvent: StateEvent.DataEvent<AddToCartResult> = this.addToCartEvent,
        trackScreenEvent: StateEvent.DataEvent<ProductDetailsViewModel.TrackScreen> = this.trackScreenEvent,
        scrollGalleryToStartEvent: StateEvent.SimpleEvent = this.scrollGalleryToStartEvent
    ) = ProductDetailsModel(
        ean = ean,
        name = name,
        brandModel = brandModel,
        alcoholicStrength = alcoholicStrength,
        rating = rating,
        shopUrl = shopUrl,
        isOnShoppingList = isOnShoppingList,
        disruptors = disruptors,
        images = images,
        coupons = coupons,
        couponDisruptorState = couponDisruptorState,
        selectedVariant = selectedVariant,
        variants = variants,
        variantsNotSelectableDescription = variantsNotSelectableDescription,
        dan = dan,
        texts = texts,
        energyEfficiencyIconUrl = energyEfficiencyIconUrl,
        legalProperties = legalProperties,
        stockInfo = stockInfo,
        productAddToCartModel = productAddToCartModel,
        productPriceModel = productPriceModel,
        reviewsSummary = reviewsSummary,
        babyNoteAlertEvent = babyNoteAlertEvent,
        scrollEvent = scrollEvent,
        openCouponEvent = openCouponEvent,
        updateTextStateEvent = updateTextStateEvent,
        toggleShoppingListStateEvent = toggleShoppingListStateEvent,
        addToCartEvent = addToCartEvent,
        trackScreenEvent = trackScreenEvent,
        scrollGalleryToStartEvent = scrollGalleryToStartEvent,
        isStorePickupAvailable = isStorePickupAvailable,
        categories = categories,
        salesChannel = salesChannel,
        trackingToken = trackingToken
    )

    // Derived from brandModel, so tracking and the brand UI report the same name.
    override val brand: String
        get() = brandModel.name

    // One product text as the screen shows it. id is a random UUID string assigned in fromProduct,
    // isExpanded is the text's open state, and assets are copied from the product text.
    class TextModel(
        val id: String,
        val title: String,
        val content: HtmlCompat,
        val tag: Product.Text.Tag?,
        val isExpanded: Boolean,
        val type: Product.Text.Type,
        val assets: List<Asset>
    ) {

        /**
         * A text asset with value equality on url and altText.
         */
        class Asset(val url: String, val altText: String?) {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }

                if (other !is Asset) {
                    return false
                }

                if (url != other.url) {
                    return false
                }

                if (altText != other.altText) {
                    return false
                }

                return true
            }

            /**
             * Combines the fields with the factor 31. A null altText adds 0, so the result is then
             * 31 * url.hashCode().
             */
            override fun hashCode(): Int {
                var result = url.hashCode()
                result = 31 * result + (altText?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Asset(" +
                    "url=$url, " +
                    "altText=$altText" +
                    ")"
            }
        }

        /**
         * Equal only when all seven fields match, including id and isExpanded. The same text with
         * another id or another open state therefore counts as different.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is TextModel) {
                return false
            }

            if (id != other.id) {
                return false
            }

            if (title != other.title) {
                return false
            }

            if (content != other.content) {
                return false
            }

            if (tag != other.tag) {
                return false
            }

            if (isExpanded != other.isExpanded) {
                return false
            }

            if (type != other.type) {
                return false
            }

            if (assets != other.assets) {
                return false
            }

            return true
        }

        /**
         * Uses the same seven fields as equals, so equal texts hash equally; a null tag
         * contributes 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + (tag?.hashCode() ?: 0)
            result = 31 * result + isExpanded.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + assets.hashCode()
            return result
        }

        override fun toString(): String {
            return "TextModel(" +
                "id=$id, " +
                "title=$title, " +
                "content=$content, " +
                "tag=$tag, " +
                "isExpanded=$isExpanded, " +
                "type=$type, " +
                "assets=$assets" +
                ")"
        }

        /**
         * An empty companion; it lets companion extension functions be declared on TextModel.
         */
        companion object
    }

    // Outcome of adding the product to or removing it from the shopping list. The interface is not
    // sealed, so a when over it needs an else branch. Each outcome is a singleton object.
    interface ToggleShoppingListStateResult {

        object Added : ToggleShoppingListStateResult

        object Failure : ToggleShoppingListStateResult

        object Removed : ToggleShoppingListStateResult
    }

    // Brand name and url, with value equality on both fields.
    class BrandModel(val name: String, val url: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is BrandModel) {
                return false
            }

            if (name != other.name) {
                return false
            }

            if (url != other.url) {
                return false
            }

            return true
        }

        /**
         * Example: name hash n and url hash u give 31 * n + u.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "BrandModel(" +
                "name=$name, " +
                "url=$url" +
                ")"
        }

        companion object
    }

    // Requested open state for one text, keyed by textId; two instances are equal when both fields
    // match.
    class UpdateTextStateModel(val textId: String, val isExpanded: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is UpdateTextStateModel) {
                return false
            }

            if (textId != other.textId) {
                return false
            }

            if (isExpanded != other.isExpanded) {
                return false
            }

            return true
        }

        /**
         * Example: textId hash h with isExpanded true gives 31 * h + 1231.
         */
        override fun hashCode(): Int {
            var result = textId.hashCode()
            result = 31 * result + isExpanded.hashCode()
            return result
        }

        override fun toString(): String {
            return "UpdateTextStateModel(" +
                "textId=$textId, " +
                "isExpanded=$isExpanded" +
                ")"
        }
    }

    // The target the scrollEvent points to. isAnimated is fixed per subtype: only Start reports
    // false, and Coupons, Reviews, Text and ByTextTag report true.
    interface ScrollPositionModel {

        val isAnimated: Boolean

        /**
         * Holds no data, so any two Start instances are equal; its hash is false.hashCode(), which
         * is 1237.
         */
        class Start : ScrollPositionModel {

            override val isAnimated: Boolean = false

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }

                if (other !is Start) {
                    return false
                }

                return true
            }

            override fun hashCode(): Int {
                return isAnimated.hashCode()
            }

            override fun toString(): String {
                return "Start(" +
                    "isAnimated=$isAnimated" +
                    ")"
            }
        }

        /**
         * Any two Coupons instances are equal. Its hash, true.hashCode() or 1231, is the same as
         * Reviews, but the type check in equals still keeps the two apart.
         */
        class Coupons : ScrollPositionModel {

            override val isAnimated: Boolean = true

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }

                if (other !is Coupons) {
                    return false
                }

                return true
            }

            override fun hashCode(): Int {
                return isAnimated.hashCode()
            }

            override fun toString(): String {
                return "Coupons(" +
                    "isAnimated=$isAnimated" +
                    ")"
            }
        }

        /**
         * Any two Reviews instances are equal; the hash and toString depend only on the fixed
         * isAnimated.
         */
        class Reviews : ScrollPositionModel {

            override val isAnimated: Boolean = true

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }

                if (other !is Reviews) {
                    return false
                }

                return true
            }

            override fun hashCode(): Int {
                return isAnimated.hashCode()
            }

            override fun toString(): String {
                return "Reviews(" +
                    "isAnimated=$isAnimated" +
                    ")"
            }
        }

        /**
         * A scroll target that names a text by id; two are equal when their ids match. Example: an
         * id with hash h gives 31 * h + 1231.
         */
        class Text(val id: String) : ScrollPositionModel {

            override val isAnimated: Boolean = true

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }

                if (other !is Text) {
                    return false
                }

                if (id != other.id) {
                    return false
                }

                return true
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + isAnimated.hashCode()
                return result
            }

            override fun toString(): String {
                return "Text(" +
                    "id=$id, " +
                    "isAnimated=$isAnimated" +
                    ")"
            }
        }

        /**
         * A scroll target that names a text by tag. fromProduct also reads it to open the text
         * with that tag. Two are equal when their tags match.
         */
        class ByTextTag(val textTag: Product.Text.Tag) : ScrollPositionModel {

            override val isAnimated: Boolean = true

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }

                if (other !is ByTextTag) {
                    return false
                }

                if (textTag != other.textTag) {
                    return false
                }

                return true
            }

            override fun hashCode(): Int {
                var result = textTag.hashCode()
                result = 31 * result + isAnimated.hashCode()
                return result
            }

            override fun toString(): String {
                return "ByTextTag(" +
                    "textTag=$textTag, " +
                    "isAnimated=$isAnimated" +
                    ")"
            }
        }
    }

    companion object {

        /**
         * Builds the full model from a product, values computed by the caller (price, stock, cart,
         * reviews, the store pickup flag, the tracking token) and the current event wrappers. The
         * product's texts get fresh random ids on every call. Two models built from the same
         * product therefore never compare equal through texts, unless the product has no texts.
         */
        fun fromProduct(
            product: Product,
            price: ProductPriceModel,
            stockInfo: StockInStoreUiModel<ProductEan>,
            addToCart: ProductAddToCartModel,
            reviewsSummary: ProductReviewsSummary?,
            babyNoteAlertEvent: StateEvent.DataEvent<Unit>,
            scrollEvent: StateEvent.DataEvent<ScrollPositionModel>,
            openCouponEvent: StateEvent.DataEvent<String>,
            updateTextStateEvent: StateEvent.DataEvent<UpdateTextStateModel>,
            toggleShoppingListStateEvent: StateEvent.DataEvent<ToggleShoppingListStateResult>,
            addToCartEvent: StateEvent.DataEvent<AddToCartResult>,
            trackScreenEvent: StateEvent.DataEvent<ProductDetailsViewModel.TrackScreen>,
            scrollGalleryToStartEvent: StateEvent.SimpleEvent,
            isStorePickupAvailable: Boolean,
            trackingToken: String?
        ): ProductDetailsModel {
            // Copies the brand's name and url into the UI brand type.
            val brandModel = BrandModel(
                name = product.brand.name,
                url = product.brand.url
            )

            // Each product image becomes a RemoteImageModel, in the same order.
            val images = product.images.map { RemoteImageModel.from(it) }

            val couponDisruptorState = CouponDisruptorState.create(ProductEan(product.ean), product.coupons)

            // The matching variant becomes the selected model with selected = true; with no match,
            // selectedVariant stays null.
            val selectedVariant = product.findMatchingVariant()
            val selectedVariantModel = selectedVariant?.let {
                VariantModel.fromVariant(
                    variant = it,
                    selected = true
                )
            }

            // All variants are converted. findMatchingVariant is called a second time to supply
            // the match.
            val variantModels = VariantModel.fromVariants(product.variants, product.findMatchingVariant())

            val texts = product.texts.map { text ->
                val triggeredData = with(StateEvent) { scrollEvent.getTriggeredData() } as? ScrollPositionModel.ByTextTag
                // getTriggeredData is cast with as?, so a null result, or any scroll target other
                // than ByTextTag, leaves textTag null and no text is opened by the event.
                val textTag = triggeredData?.textTag
                // A text starts expanded when it is completely visible by default or when its tag
                // equals the triggered scroll tag; a text with no tag never matches. Example: with
                // ByTextTag(T) triggered, a text tagged T that is hidden by default opens, and the
                // other texts keep their default.
                TextModel(
                    id = UUID.randomUUID().toString(),
                    title = text.title,
                    content = text.content,
                    tag = text.tag,
                    isExpanded = text.isCompletelyVisibleByDefault || (textTag != null && textTag == text.tag),
                    type = text.type,
                    assets = text.assets.map {
                        // Assets are copied by url and altText only.
                        TextModel.Asset(
                            url = it.url,
                            altText = it.altText
                        )
                    }
                )
            }

            // With no energy efficiency the icon url stays null.
            val energyEfficiency = product.energyEfficiency

            // Most fields come straight from the product. stockInfo, the cart and price models,
            // reviewsSummary, isStorePickupAvailable, trackingToken and every event come from the
            // arguments.
            return ProductDetailsModel(
                ean = product.ean,
                name = product.name,
                brandModel = brandModel,
                alcoholicStrength = product.alcoholicStrength,
                rating = product.rating,
                shopUrl = product.shopUrl,
                isOnShoppingList = product.isOnShoppingList,
                disruptors = product.disruptors,
                images = images,
                coupons = product.coupons,
                couponDisruptorState = couponDisruptorState,
                selectedVariant = selectedVariantModel,
                variants = variantModels,
                variantsNotSelectableDescription = product.variantsNotSelectableDescription,
                dan = product.dan,
                texts = texts,
                energyEfficiencyIconUrl = energyEfficiency?.iconUrl,
                legalProperties = product.legalProperties,
                stockInfo = stockInfo,
                productAddToCartModel = addToCart,
                productPriceModel = price,
                reviewsSummary = reviewsSummary,
                babyNoteAlertEvent = babyNoteAlertEvent,
                scrollEvent = scrollEvent,
                openCouponEvent = openCouponEvent,
                updateTextStateEvent = updateTextStateEvent,
                toggleShoppingListStateEvent = toggleShoppingListStateEvent,
                addToCartEvent = addToCartEvent,
                trackScreenEvent = trackScreenEvent,
                scrollGalleryToStartEvent = scrollGalleryToStartEvent,
                isStorePickupAvailable = isStorePickupAvailable,
                categories = product.categories,
                salesChannel = product.salesChannel,
                trackingToken = trackingToken
            )
        }
    }

    // Compares every constructor property in declaration order and stops at the first difference.
    // The event wrappers take part, so two models with the same product data differ whenever an
    // event differs by its own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ProductDetailsModel) {
            return false
        }

        if (ean != other.ean) {
            return false
        }

        if (name != other.name) {
            return false
        }

        if (brandModel != other.brandModel) {
            return false
        }

        if (alcoholicStrength != other.alcoholicStrength) {
            return false
        }

        if (rating != other.rating) {
            return false
        }

        if (shopUrl != other.shopUrl) {
            return false
        }

        if (isOnShoppingList != other.isOnShoppingList) {
            return false
        }

        if (disruptors != other.disruptors) {
            return false
        }

        if (images != other.images) {
            return false
        }

        if (coupons != other.coupons) {
            return false
        }

        if (couponDisruptorState != other.couponDisruptorState) {
            return false
        }

        if (selectedVariant != other.selectedVariant) {
            return false
        }

        if (variants != other.variants) {
            return false
        }

        if (variantsNotSelectableDescription != other.variantsNotSelectableDescription) {
            return false
        }

        if (dan != other.dan) {
            return false
        }

        if (texts != other.texts) {
            return false
        }

        if (energyEfficiencyIconUrl != other.energyEfficiencyIconUrl) {
            return false
        }

        if (legalProperties != other.legalProperties) {
            return false
        }

        if (stockInfo != other.stockInfo) {
            return false
        }

        if (productAddToCartModel != other.productAddToCartModel) {
            return false
        }

        if (productPriceModel != other.productPriceModel) {
            return false
        }

        if (reviewsSummary != other.reviewsSummary) {
            return false
        }

        if (babyNoteAlertEvent != other.babyNoteAlertEvent) {
            return false
        }

        if (scrollEvent != other.scrollEvent) {
            return false
        }

        if (openCouponEvent != other.openCouponEvent) {
            return false
        }

        if (updateTextStateEvent != other.updateTextStateEvent) {
            return false
        }

        if (toggleShoppingListStateEvent != other.toggleShoppingListStateEvent) {
            return false
        }

        if (addToCartEvent != other.addToCartEvent) {
            return false
        }

        if (trackScreenEvent != other.trackScreenEvent) {
            return false
        }

        if (scrollGalleryToStartEvent != other.scrollGalleryToStartEvent) {
            return false
        }

        if (isStorePickupAvailable != other.isStorePickupAvailable) {
            return false
        }

        if (categories != other.categories) {
            return false
        }

        if (salesChannel != other.salesChannel) {
            return false
        }

        if (trackingToken != other.trackingToken) {
            return false
        }

        return true
    }

    // Combines the same properties as equals with the factor 31, and nullable ones add 0 when
    // null, so equal models always hash equally.
    override fun hashCode(): Int {
        var result = ean.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + brandModel.hashCode()
        result = 31 * result + (alcoholicStrength?.hashCode() ?: 0)
        result = 31 * result + rating.hashCode()
        result = 31 * result + shopUrl.hashCode()
        result = 31 * result + isOnShoppingList.hashCode()
        result = 31 * result + disruptors.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + coupons.hashCode()
        result = 31 * result + couponDisruptorState.hashCode()
        result = 31 * result + (selectedVariant?.hashCode() ?: 0)
        result = 31 * result + variants.hashCode()
        result = 31 * result + (variantsNotSelectableDescription?.hashCode() ?: 0)
        result = 31 * result + (dan?.hashCode() ?: 0)
        result = 31 * result + texts.hashCode()
        result = 31 * result + (energyEfficiencyIconUrl?.hashCode() ?: 0)
        result = 31 * result + legalProperties.hashCode()
        result = 31 * result + stockInfo.hashCode()
        result = 31 * result + productAddToCartModel.hashCode()
        result = 31 * result + productPriceModel.hashCode()
        result = 31 * result + (reviewsSummary?.hashCode() ?: 0)
        result = 31 * result + babyNoteAlertEvent.hashCode()
        result = 31 * result + scrollEvent.hashCode()
        result = 31 * result + openCouponEvent.hashCode()
        result = 31 * result + updateTextStateEvent.hashCode()
        result = 31 * result + toggleShoppingListStateEvent.hashCode()
        result = 31 * result + addToCartEvent.hashCode()
        result = 31 * result + trackScreenEvent.hashCode()
        result = 31 * result + scrollGalleryToStartEvent.hashCode()
        result = 31 * result + isStorePickupAvailable.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + salesChannel.hashCode()
        result = 31 * result + (trackingToken?.hashCode() ?: 0)
        return result
    }

    @Suppress("MaxLineLength")
    override fun toString(): String {
        // A null dan prints as "null", the same as the other nullable fields.
        val danDescription = if (dan == null) {
            "null"
        } else {
            dan.toString()
        }
        // Lists all properties in declaration order; the events and nested models print through
        // their own toString.
        return "ProductDetailsModel(" +
            "ean=$ean, " +
            "name=$name, " +
            "brandModel=$brandModel, " +
            "alcoholicStrength=$alcoholicStrength, " +
            "rating=$rating, " +
            "shopUrl=$shopUrl, " +
            "isOnShoppingList=$isOnShoppingList, " +
            "disruptors=$disruptors, " +
            "images=$images, " +
            "coupons=$coupons, " +
            "couponDisruptorState=$couponDisruptorState, " +
            "selectedVariant=$selectedVariant, " +
            "variants=$variants, " +
            "variantsNotSelectableDescription=$variantsNotSelectableDescription, " +
            "dan=$danDescription, " +
            "texts=$texts, " +
            "energyEfficiencyIconUrl=$energyEfficiencyIconUrl, " +
            "legalProperties=$legalProperties, " +
            "stockInfo=$stockInfo, " +
            "productAddToCartModel=$productAddToCartModel, " +
            "productPriceModel=$productPriceModel, " +
            "reviewsSummary=$reviewsSummary, " +
            "babyNoteAlertEvent=$babyNoteAlertEvent, " +
            "scrollEvent=$scrollEvent, " +
            "openCouponEvent=$openCouponEvent, " +
            "updateTextStateEvent=$updateTextStateEvent, " +
            "toggleShoppingListStateEvent=$toggleShoppingListStateEvent, " +
            "addToCartEvent=$addToCartEvent, " +
            "trackScreenEvent=$trackScreenEvent, " +
            "scrollGalleryToStartEvent=$scrollGalleryToStartEvent, " +
            "isStorePickupAvailable=$isStorePickupAvailable, " +
            "categories=$categories, " +
            "salesChannel=$salesChannel, " +
            "trackingToken=$trackingToken" +
            ")"
    }
}
