package com.lorrilix.core.product

import android.widget.TextView
import at.quaratro.common.R
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.StandInBackend
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.product.detail.ProductDetailViewModel
import com.lorrilix.core.shopping_list.ShoppingListRepositoryProvider
import com.lorrilix.util.resource.ResourceStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A product's details screen, opened as the cart opens it, shows the product the backend describes. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class ProductDetailsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theDetailsScreenShowsTheProductFromTheBackend() {
        val server = StandInBackend.start()
        try {
            val intent = IntentProvider.productIntentFactory.createIntent(app, "p-milk", CartItem.Source.SCAN,
                ProductDetailsPresentationContext.CART, null)!!
            val screen = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
            val name = screen.findViewById<TextView>(R.id.product_name)!!
            StandInBackend.await { name.text.toString() == "Whole Milk" }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aProductOnTheShoppingListShowsAsOnItOnceItsDetailsHaveLoaded() {
        val server = StandInBackend.start()
        try {
            val milk = ProductRepositoryProvider.repository.loadProductById("p-milk", null)
            StandInBackend.await { milk.value?.value != null }
            ShoppingListRepositoryProvider.repository.addToShoppingList(milk.value!!.value!!)
            // the details open on a product the app has not loaded yet, as after a new start
            ProductRepositoryProvider.repository.clearCache()

            val details = ProductDetailViewModel(milk.value!!.value!!)
            // observed as the details screen observes them (ProductDetailFragment.onCreateView)
            details.getProduct().observeForever {}
            details.getIsProductOnShoppingList().observeForever {}
            StandInBackend.await { details.getProduct().value?.status == ResourceStatus.SUCCESS }
            assertEquals(true, details.getIsProductOnShoppingList().value)
        } finally {
            ShoppingListRepositoryProvider.repository.removeFromShoppingList("p-milk")
            server.stop()
        }
    }
}
