package com.lorrilix.core.cart

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.util.resource.ResourceStatus
import org.junit.Assert.assertEquals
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
class CartPromotionEvaluationTest {

    @Test
    fun theCartIsEvaluatedWithThePromotionOfItsProduct() {
        val server = StandInBackend.start()
        try {
            val cart = evaluatedCartOfYogurts(3)
            val evaluation = cart.cartEvaluation.value!!.value!!
            // Three yogurts total 2.97 before discounts, 0.99 each; the discounted 1.98 is 0.99
            // less, one yogurt's price. The delta 0.001 absorbs floating-point rounding.
            assertEquals(2.97, evaluation.getTotalBeforeDiscounts(), 0.001)
            assertEquals(1.98, evaluation.getDiscountedTotal(), 0.001)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theCartShownLoadingWhileTheSiteIsDetectedStaysEvaluatedForTheRecurringPayment() {
        val server = StandInBackend.start()
        try {
            evaluatedCartOfYogurts(1)
            val sites = SiteRepositoryProvider.repository

            // The cart screen opens while a site detection runs again.
            val detected = sites.siteDetectionState.value
            sites._siteDetectionState.value = SiteDetectionState.WaitingForSiteDetection
            val viewModel = CartViewModel()
            // An observer keeps the LiveData active, so its value reflects what a visible cart
            // screen would see.
            viewModel.cartEvaluation.observeForever {}
            assertEquals(ResourceStatus.LOADING, viewModel.cartEvaluation.value?.status)
            // Restoring the saved state ends the simulated detection, so the recurring payment
            // below runs with a detected site.
            sites._siteDetectionState.value = detected

            var started = false
            viewModel.startRecurringPaymentProcessing { started = true }
            // The callback must already have run when startRecurringPaymentProcessing returns,
            // since no looper is idled in between.
            assertTrue(started)
        } finally {
            server.stop()
        }
    }

    /** Detects the stand-in store, puts the yogurt [count] times into the cart and waits for its evaluation. */
    private fun evaluatedCartOfYogurts(count: Int) = CartRepositoryProvider.repository.also { cart ->
        SiteRepositoryProvider.repository.doSiteDetectionByExternalId("4711")
        // Product loading and cart evaluation come after this wait, so they run with site-1
        // detected.
        StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == "site-1" }
        val yogurt = ProductRepositoryProvider.repository.loadProductById("p-yogurt", null)
        StandInBackend.await { yogurt.value?.value?.productName == "Natural Yogurt" }

        repeat(count) { cart.addOrIncrementQuantity("p-yogurt", CartItem.Source.SEARCH, null, false) }
        cart.evaluateCart()
        // A missing evaluation counts as 0.0, so the wait only ends once a total above zero has
        // arrived; otherwise await fails with "timed out" after 10 seconds.
        StandInBackend.await { (cart.cartEvaluation.value?.value?.getTotalBeforeDiscounts() ?: 0.0) > 0 }
    }
}
