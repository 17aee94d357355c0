/*
 * Asks the no-barcode search for the apples at 1200 g, checks the weight and price it returns, and
 * adds that weighed product to the cart.
 */
package com.lorrilix.core.search.no_barcode

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.util.resource.ResourceStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class WeightInputTest {

    @Test
    fun aWeighedProductIsPricedByItsWeightAndGoesIntoTheCart() {
        val server = StandInBackend.start()
        try {
            SiteRepositoryProvider.repository.doSiteDetectionByExternalId("4711")
            StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == "site-1" }
            val search = NoBarcodeSearchViewModel()

            // The weight is in grams: 1200 g at 2.99 a kilo is 1.2 × 2.99 = 3.588, which the 0.001
            // delta lets pass only if the price arrives rounded to 3.59.
            search.getWeightProduct("p-apples", 1200)
            StandInBackend.await { search.addToCartActionProduct.value?.status == ResourceStatus.SUCCESS }
            val apples = search.addToCartActionProduct.value!!.value!!
            assertEquals("1200 g", apples.unit)
            assertEquals(3.59, apples.price!!, 0.001) // 2.99 a kilo

            search.addWeightProductToCart(apples.productId)
            // The weighed product enters the cart as one item, so its quantity is 1 whatever the
            // weight.
            StandInBackend.await { CartRepositoryProvider.repository.getQuantity(apples.productId) == 1 }
        } finally {
            server.stop()
        }
    }
}
