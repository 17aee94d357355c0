/*
 * Checks, against the StandInBackend server, that a product put on the shopping list is taken off
 * it as soon as the cart holds it. The store is detected by its external id and the product is
 * loaded first. Both finish asynchronously, so each step polls with StandInBackend.await before
 * the next one starts. The server is stopped in finally even when an assertion fails.
 */
package com.lorrilix.core.shopping_list

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.site.SiteRepositoryProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class ShoppingListTest {

    @Test
    fun aProductOnTheShoppingListLeavesItWhenItGoesIntoTheCart() {
        val server = StandInBackend.start()
        try {
            SiteRepositoryProvider.repository.doSiteDetectionByExternalId("4711")
            StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == "site-1" }
            // The product arrives later on the returned holder, so the await below polls until its
            // resource carries a value; only then can the value be unwrapped at the next use.
            val milk = ProductRepositoryProvider.repository.loadProductById("p-milk", null)
            StandInBackend.await { milk.value?.value != null }
            val list = ShoppingListRepositoryProvider.repository

            list.addToShoppingList(milk.value!!.value!!)
            assertTrue(list.isOnShoppingList("p-milk"))
            assertEquals(listOf("p-milk"), list.liveShoppingList.value!!.map { it.searchableId })

            // Adding to the cart is asynchronous, so the list is checked only after the cart
            // reports a quantity of 1; both the membership lookup and the live list must then be
            // empty.
            CartRepositoryProvider.repository.addOrIncrementQuantity("p-milk", CartItem.Source.SEARCH, null, false)
            StandInBackend.await { CartRepositoryProvider.repository.getQuantity("p-milk") == 1 }
            assertFalse(list.isOnShoppingList("p-milk"))
            assertEquals(emptyList<String>(), list.liveShoppingList.value!!.map { it.searchableId })
        } finally {
            server.stop()
        }
    }
}
