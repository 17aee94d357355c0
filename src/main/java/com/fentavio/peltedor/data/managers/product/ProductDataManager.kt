package com.fentavio.peltedor.data.managers.product

import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.util.SynchronizedRef
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Matches the products the stories name against the product data known so far.
 */
internal class ProductDataManager {
    lateinit var productInfo: SynchronizedRef<ProductData>

    /** The products of the stories that have product data, by product id. */
    lateinit var shoppableProductIds: SynchronizedRef<Map<String, List<STRProductItem>>>

    /** The product ids of the stories that still lack product data (the fallback request asks for them). */
    lateinit var productsWithDiscount: SynchronizedRef<Set<String>>

    /** The product ids whose data carries a sales price. */
    lateinit var finalPriceByProductIds: SynchronizedRef<Set<String>>

    /** The host's cart and who follows its changes (the vertical feed's dialog). */
    val cartState: AtomicReference<CartState> = AtomicReference(CartState())

    /** The ids of the products on the host's wishlist. */
    val wishlistIds: AtomicReference<MutableSet<String>> = AtomicReference(Collections.synchronizedSet(LinkedHashSet()))

    class CartState {
        var cart: STRCart? = null
        var onCartUpdated: ((STRCart?) -> Unit)? = null
    }

    /**
     * Collects the product ids of every story of [groups] and sorts them by whether their data is
     * known.
     */
    fun hydrate(groups: List<PeltedorGroupItem>?) {
        val known = productInfo.value.products
        val shoppable = LinkedHashMap<String, List<STRProductItem>>()
        val missing = LinkedHashSet<String>()
        val withSalesPrice = LinkedHashSet<String>()
        groups.orEmpty().flatMap { it.stories }.flatMap { productIdsOf(it) }.forEach { id ->
            val items = known[id]
            if (items.isNullOrEmpty()) {
                missing.add(id)
            } else {
                shoppable[id] = items
                if (items.any { it.salesPrice != null }) withSalesPrice.add(id)
            }
        }
        shoppableProductIds.value = shoppable
        productsWithDiscount.value = missing
        finalPriceByProductIds.value = withSalesPrice
    }

    // The products array holds either plain ids or objects with a "product_id".
    private fun productIdsOf(story: StoryItem): List<String> = story.products.orEmpty().mapNotNull { element ->
        when (element) {
            is JsonPrimitive -> element.contentOrNull
            is JsonObject -> (element["product_id"] as? JsonPrimitive)?.contentOrNull
            else -> null
        }
    }
}
