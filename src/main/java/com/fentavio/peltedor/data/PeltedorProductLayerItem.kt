/*
 * Parses a product-layer JSON object into an immutable-looking configuration holding a map of
 * products to their item lists plus text, colour, visibility and icon settings for a purchase
 * bottom sheet, a success screen and a wishlist toggle. ProductLayerItemSerializer reads each key
 * by hand and substitutes a fixed default whenever a key is absent or unreadable, but gives up and
 * yields null when the products array is missing or empty. After construction, applyWishlistState
 * rewrites the map's values in place, setting wishlist flags and reordering items. The remaining
 * helpers read that map in insertion order or translate icon names into drawable ids.
 */
package com.fentavio.peltedor.data

import android.graphics.Color
import com.fentavio.peltedor.R
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.util.serialization.asJsonArray
import com.fentavio.peltedor.util.serialization.asJsonObject
import com.fentavio.peltedor.util.serialization.asJsonPrimitive
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Decoding goes through the nullable ProductLayerItemSerializer, so a payload without usable
 * products becomes null rather than an instance. The LinkedHashMap keeps key insertion order,
 * which both list helpers below depend on.
 */
@Serializable(with = PeltedorProductLayerItem.ProductLayerItemSerializer::class)
internal data class PeltedorProductLayerItem(
    val products: LinkedHashMap<Product, List<STRProductItem>>,
    val ctaType: LayerType, // cta_t
    val bottomSheetPurchaseButtonText: String, // p_b_text
    val bottomSheetPurchaseButtonBgColor: ColorData, // p_b_bg_color
    val bottomSheetPurchaseButtonTextColor: ColorData, // p_b_text_color
    val isBottomSheetPurchaseButtonIconVisible: Boolean, // p_b_icon_v
    val bottomSheetPurchaseButtonIcon: String, // p_b_icon
    val isBottomSheetQuantityVisible: Boolean, // p_q_v
    val isBottomSheetDescriptionVisible: Boolean, // p_d_v
    val isBottomSheetSalesPriceVisible: Boolean, // p_sp_v
    val isBottomSheetPriceVisible: Boolean, // p_p_v
    val bottomSheetMaxVariantCount: Int, // max_v
    val bottomSheetDescriptionTitle: String, // p_d_title
    val successButtonCartText: String, // s_b_cart_text
    val successButtonBackText: String, // s_b_back_text
    val successMessage: String, // s_message
    val isSuccessIconVisible: Boolean, // s_icon_v
    val successCartButtonBgColor: ColorData, // s_b_cart_bg_color
    val successCartButtonTextColor: ColorData, // s_b_cart_text_color
    val isSuccessCartButtonIconVisible: Boolean, // s_b_cart_icon_v
    val successCartButtonIcon: String, // s_b_cart_icon
    val successBackButtonTextColor: ColorData, // s_b_back_text_color
    val successBackButtonBgColor: ColorData, // s_b_back_bg_color
    val checkoutButtonText: String, // checkout_b_text
    val totalText: String, // t_text
    val isWishlistIconVisible: Boolean?, // w_v
    val wishlistRemovedMessage: String, // w_r_m
    val wishlistAddedMessage: String, // w_a_m
    val wishlistIcon: String // w_i
) {
    // Find first non-empty product list
    fun getFirstNonEmptyProducts(): List<STRProductItem>? {
        // Returns null when the map is empty or every list in it is empty.
        return products.values.firstOrNull { productList ->
            productList.isNotEmpty()
        }
    }

    // Keeps map order and drops empty lists, e.g. values [[a], [], [b, c]] give [[a], [b, c]]; an
    // empty map gives an empty list.
    fun getNonEmptyProductLists(): List<List<STRProductItem>> {
        // Map values are non-null lists, so every entry's value is collected here.
        val locationProductsNonNullList = products.entries.mapNotNull { item -> return@mapNotNull item.value }
        // toList makes a separate list before filtering, so the result shares the inner lists but
        // not the outer collection with the map.
        return locationProductsNonNullList.toList().filter { products -> products.isNotEmpty() }
    }

    // Drawable resource ids as (not in wishlist, in wishlist)
    internal fun getWishlistIconResource(): WishlistIconResource {
        // Matching is exact and case-sensitive, so "Star" or an unknown name falls to the heart
        // pair.
        return when (wishlistIcon) {
            "bookmark" -> WishlistIconResource(
                R.drawable.st_wishlist_bookmark,
                R.drawable.st_wishlist_bookmark_filled
            )
            "star" -> WishlistIconResource(
                R.drawable.st_wishlist_star,
                R.drawable.st_wishlist_star_filled
            )
            else -> WishlistIconResource(
                R.drawable.st_wishlist_heart,
                R.drawable.st_wishlist_heart_filled
            )
        }
    }

    companion object {
        /**
         * The serializer class has no fields, so this single instance can be reused for every
         * decode.
         */
        internal val SERIALIZER = ProductLayerItemSerializer()

        // Returns the drawable resource id for the given icon name
        internal fun getIconResource(iconName: String): Int {
            // Any name other than the three listed, including different casing, maps to the same
            // drawable as "bag", which is also the deserializer's default for both icon fields.
            return when (iconName) {
                "bag" -> R.drawable.st_ic_bag
                "purse" -> R.drawable.st_ic_purse
                "cart" -> R.drawable.st_ic_cart
                else -> R.drawable.st_ic_bag
            }
        }
    }

    // Typed as nullable so deserialize can report an unusable payload as null instead of throwing.
    internal class ProductLayerItemSerializer : KSerializer<PeltedorProductLayerItem?> {
        /**
         * Only works under a Json format, since it needs decodeJsonElement; any other decoder
         * throws at once.
         */
        override fun deserialize(decoder: Decoder): PeltedorProductLayerItem? {
            (decoder as? JsonDecoder
                ?: throw Exception("PeltedorProductLayer Deserialize Exception: No JsonDecoder found")).run {
                // The payload must be a JSON object; anything else throws.
                val jsonData = decodeJsonElement().asJsonObject()
                    ?: throw Exception("PeltedorProductLayer Deserialize Exception: No jsonObject found")

                // A missing or non-array "products" value, or one that decodes to an empty map,
                // ends the chain with null, so every other key is then ignored. Errors thrown by
                // the STRProductData decode are not caught here and leave this method.
                jsonData["products"]?.asJsonArray()?.let { jsonArray ->
                    json.decodeFromJsonElement(STRProductData.serializer(), jsonArray)
                }?.takeIf { data ->
                    data.products.isNotEmpty()
                }?.let { productData ->
                    val product = productData.products
                    // An absent "cta_t" gives LayerType.Sheet; a present value that LayerType's
                    // serializer rejects throws instead of falling back.
                    val ctaType =
                        jsonData["cta_t"]?.asJsonPrimitive()?.let {
                            json.decodeFromJsonElement(
                                LayerType.serializer(),
                                it
                            )
                        } ?: LayerType.Sheet
                    // contentOrNull turns an explicit JSON null into null, so a null value also
                    // takes the default text.
                    val bottomSheetPurchaseButtonText =
                        jsonData["p_b_text"]?.asJsonPrimitive()?.contentOrNull ?: "Add to Cart"
                    // Colours default to black background and white text; as with ctaType, only
                    // absence triggers the default, and a value ColorData cannot decode throws.
                    val bottomSheetPurchaseButtonBgColor =
                        jsonData["p_b_bg_color"]?.asJsonPrimitive()?.let {
                            json.decodeFromJsonElement(
                                ColorData.serializer(),
                                it
                            )
                        } ?: ColorData(Color.BLACK)
                    val bottomSheetPurchaseButtonTextColor =
                        jsonData["p_b_text_color"]?.asJsonPrimitive()?.let {
                            json.decodeFromJsonElement(
                                ColorData.serializer(),
                                it
                            )
                        } ?: ColorData(Color.WHITE)
                    // booleanOrNull yields null for content that is not a boolean, such as "yes",
                    // so such values fall back to true.
                    val isBottomSheetPurchaseButtonIconVisible =
                        jsonData["p_b_icon_v"]?.asJsonPrimitive()?.booleanOrNull ?: true
                    val bottomSheetPurchaseButtonIcon =
                        jsonData["p_b_icon"]?.asJsonPrimitive()?.contentOrNull ?: "bag"
                    val isBottomSheetQuantityVisible =
                        jsonData["p_q_v"]?.asJsonPrimitive()?.booleanOrNull ?: true
                    val isBottomSheetDescriptionVisible =
                        jsonData["p_d_v"]?.asJsonPrimitive()?.booleanOrNull ?: true
                    val isBottomSheetSalesPriceVisible =
                        jsonData["p_sp_v"]?.asJsonPrimitive()?.booleanOrNull ?: true
                    val isBottomSheetPriceVisible =
                        jsonData["p_p_v"]?.asJsonPrimitive()?.booleanOrNull ?: true
                    // intOrNull yields null for values like "4.5" or "four", giving 4; no range
                    // check is made, so 0 or a negative count passes through unchanged.
                    val bottomSheetMaxVariantCount = jsonData["max_v"]?.asJsonPrimitive()?.intOrNull
                        ?: 4
                    val bottomSheetDescriptionTitle =
                        jsonData["p_d_title"]?.asJsonPrimitive()?.contentOrNull ?: "description"

                    // Success-screen texts follow the same rule: a missing or null value takes the
                    // English default.
                    val successButtonCartText =
                        jsonData["s_b_cart_text"]?.asJsonPrimitive()?.contentOrNull
                            ?: "Go to Cart"
                    val successButtonBackText =
                        jsonData["s_b_back_text"]?.asJsonPrimitive()?.contentOrNull
                            ?: "Continue with Stories"
                    val successMessage =
                        jsonData["s_message"]?.asJsonPrimitive()?.contentOrNull
                            ?: "Added to your Cart successfully"
                    val isSuccessIconVisible =
                        jsonData["s_icon_v"]?.asJsonPrimitive()?.booleanOrNull ?: true

                    // Same defaults as the purchase button: black background, white text.
                    val successCartButtonBgColor =
                        jsonData["s_b_cart_bg_color"]?.asJsonPrimitive()?.let {
                            json.decodeFromJsonElement(
                                ColorData.serializer(),
                                it
                            )
                        } ?: ColorData(Color.BLACK)
                    val successCartButtonTextColor =
                        jsonData["s_b_cart_text_color"]?.asJsonPrimitive()?.let {
                            json.decodeFromJsonElement(
                                ColorData.serializer(),
                                it
                            )
                        } ?: ColorData(Color.WHITE)
                    val isSuccessCartButtonIconVisible =
                        jsonData["s_b_cart_icon_v"]?.asJsonPrimitive()?.booleanOrNull ?: true
                    val successCartButtonIcon =
                        jsonData["s_b_cart_icon"]?.asJsonPrimitive()?.contentOrNull ?: "bag"

                    // The back button's defaults are the reverse of the cart button's: black text
                    // on a white background.
                    val successBackButtonTextColor =
                        jsonData["s_b_back_text_color"]?.asJsonPrimitive()?.let {
                            json.decodeFromJsonElement(
                                ColorData.serializer(),
                                it
                            )
                        } ?: ColorData(Color.BLACK)
                    val successBackButtonBgColor =
                        jsonData["s_b_back_bg_color"]?.asJsonPrimitive()?.let {
                            json.decodeFromJsonElement(
                                ColorData.serializer(),
                                it
                            )
                        } ?: ColorData(Color.WHITE)

                    // Texts for the checkout button and total label, read the same way as the
                    // other strings.
                    val checkoutButtonText =
                        jsonData["checkout_b_text"]?.asJsonPrimitive()?.contentOrNull
                            ?: "Go to Checkout"
                    val totalText =
                        jsonData["t_text"]?.asJsonPrimitive()?.contentOrNull ?: "Total"

                    // Unlike the other visibility flags this defaults to false, and although the
                    // field is nullable, this path always supplies a value.
                    val isWishlistIconVisible = jsonData["w_v"]?.asJsonPrimitive()?.booleanOrNull ?: false
                    val wishlistRemovedMessage = jsonData["w_r_m"]?.asJsonPrimitive()?.contentOrNull ?: "Removed from your wishlist successfully"
                    val wishlistAddedMessage = jsonData["w_a_m"]?.asJsonPrimitive()?.contentOrNull ?: "Added to your wishlist successfully"
                    // The default "heart" has no branch in getWishlistIconResource, so it takes
                    // the else pair.
                    val wishlistIcon = jsonData["w_i"]?.asJsonPrimitive()?.contentOrNull ?: "heart"

                    // run and let are inline, so this return leaves deserialize itself; control
                    // only reaches the final return null when the products chain produced null.
                    return PeltedorProductLayerItem(
                        products = product,
                        ctaType = ctaType,
                        bottomSheetPurchaseButtonText = bottomSheetPurchaseButtonText,
                        bottomSheetPurchaseButtonBgColor = bottomSheetPurchaseButtonBgColor,
                        bottomSheetPurchaseButtonTextColor = bottomSheetPurchaseButtonTextColor,
                        isBottomSheetPurchaseButtonIconVisible = isBottomSheetPurchaseButtonIconVisible,
                        bottomSheetPurchaseButtonIcon = bottomSheetPurchaseButtonIcon,
                        isBottomSheetQuantityVisible = isBottomSheetQuantityVisible,
                        isBottomSheetDescriptionVisible = isBottomSheetDescriptionVisible,
                        isBottomSheetSalesPriceVisible = isBottomSheetSalesPriceVisible,
                        isBottomSheetPriceVisible = isBottomSheetPriceVisible,
                        bottomSheetMaxVariantCount = bottomSheetMaxVariantCount,
                        bottomSheetDescriptionTitle = bottomSheetDescriptionTitle,
                        successButtonCartText = successButtonCartText,
                        successButtonBackText = successButtonBackText,
                        successMessage = successMessage,
                        isSuccessIconVisible = isSuccessIconVisible,
                        successCartButtonBgColor = successCartButtonBgColor,
                        successCartButtonTextColor = successCartButtonTextColor,
                        isSuccessCartButtonIconVisible = isSuccessCartButtonIconVisible,
                        successCartButtonIcon = successCartButtonIcon,
                        successBackButtonTextColor = successBackButtonTextColor,
                        successBackButtonBgColor = successBackButtonBgColor,
                        checkoutButtonText = checkoutButtonText,
                        totalText = totalText,
                        isWishlistIconVisible = isWishlistIconVisible,
                        wishlistRemovedMessage = wishlistRemovedMessage,
                        wishlistAddedMessage = wishlistAddedMessage,
                        wishlistIcon = wishlistIcon
                    )
                }
            }

            // Reached only when the products array was absent, not an array or empty.
            return null
        }

        /**
         * Encoding a value writes nothing to the encoder, so this type can be read from JSON but
         * not written back.
         */
        override fun serialize(encoder: Encoder, value: PeltedorProductLayerItem?) {
            // No serialize implementation
        }

        /**
         * Reports the file-level primitive string descriptor, while deserialize ignores it and
         * reads a whole JSON object directly.
         */
        override val descriptor: SerialDescriptor
            get() = DESCRIPTOR
    }

    // For each Product key, takes the items stored under that key's location, sets every item's
    // wishlist flag by whether its productId appears in wishlist, and moves the key's own
    // productId to the front. Example: items [A, B, C], key productId C, wishlist [B] gives
    // B.wishlist true, A and C false, and order [C, A, B]. Keys whose location is not in
    // locationProducts keep their current list.
    internal fun applyWishlistState(
        locationProducts: Map<String, MutableList<STRProductItem>>,
        wishlist: MutableList<String>
    ) {
        // toMutableList copies the list, so the caller's list keeps its order, but the items are
        // the same objects, so their wishlist flags change for the caller too. Each key reads
        // locationProducts afresh, so keys sharing a location each get their own reordered copy.
        products.keys.forEach { productData ->
            locationProducts[productData.location]?.toMutableList()?.let { products ->
                for (productItem in products) {
                    // Membership uses a linear contains on the list, and every item is
                    // overwritten, so items no longer listed are reset to false.
                    productItem.wishlist = productItem.productId in wishlist
                }
                // bring selected product to the top
                products.indexOfFirst { it.productId == productData.productId }.let { indexToRemove ->
                    if (indexToRemove != -1) products.add(0, products.removeAt(indexToRemove))
                }
                // Replacing the value of an existing key keeps that key's position in the
                // LinkedHashMap and leaves the key set being iterated unchanged.
                this.products[productData] = products
            }
        }
    }
}

/**
 * Private to this file and shared through the serializer's descriptor property.
 */
private val DESCRIPTOR =
    PrimitiveSerialDescriptor("PeltedorProductLayer", PrimitiveKind.STRING)
