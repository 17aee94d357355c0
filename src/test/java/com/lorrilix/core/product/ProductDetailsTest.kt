package com.lorrilix.core.product

import android.widget.TextView
import at.quaratro.common.R
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.StandInBackend
import com.lorrilix.core.cart.CartItem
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
}
