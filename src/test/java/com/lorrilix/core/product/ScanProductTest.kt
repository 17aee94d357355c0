/*
 * Tests scanning in two ways. One test looks up an EAN-8 code through ProductRepository and adds
 * the single match to the cart. The other scans five codes in the app through ScanAndGoShopper and
 * reads the cart screen's text. That second test runs on a tall screen so every cart row is laid
 * out and its text can be read.
 */
package com.lorrilix.core.product

import androidx.lifecycle.ProcessLifecycleOwner
import com.lorrilix.core.StandInBackend
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeType
import de.ralmetra.app.android.ui.scanandgo.ScanAndGoShopper
import de.ralmetra.app.android.ui.system.texts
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
class ScanProductTest {

    @Test
    fun scanningAnEanShowsItsProductAndAddsItToTheCart() {
        val server = StandInBackend.start()
        try {
            var result: Resource<List<ProductDetail>>? = null
            val code = ScannedCode("90012347", ScannedCodeType.EAN_8)
            ProductRepositoryProvider.repository.loadProductByEan(code,
                ProductRepository.ScanCallback(ProcessLifecycleOwner.get().lifecycle) { result = it })
            StandInBackend.await { result?.status == ResourceStatus.SUCCESS }

            // single() requires exactly one product for the scanned code.
            val product = result!!.value!!.single()
            assertEquals("Whole Milk", product.productName)
            assertEquals(1.29, product.price!!, 0.001)
            // The scanned code goes along with the add; afterwards the cart holds one of p-milk,
            // the id the scan returned.
            CartRepositoryProvider.repository.addOrIncrementQuantity(product.productId!!, CartItem.Source.SCAN, code, true)
            assertEquals(1, CartRepositoryProvider.repository.getQuantity("p-milk"))
        } finally {
            server.stop()
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the cart shows all its rows
    fun productsScannedInTheAppStandInTheCartWithTheirPromotionAndDeposit() {
        val shopper = ScanAndGoShopper("4711")
        try {
            shopper.scan("9001234500011")
            shopper.addScannedProduct("Whole Milk")
            shopper.scan("9001234500073") // age-restricted: its badge's tip shows until the next scan
            shopper.addScannedProduct("Red Wine Zweigelt")
            shopper.scan("9001234500042")
            shopper.addScannedProduct("Sourdough Bread")
            shopper.scan("9001234500011") // the overlay shows the next product each time: milk again
            shopper.addScannedProduct("Whole Milk")
            shopper.scan("9001234500066")
            shopper.addScannedProduct("Mineral Water")

            val cart = texts(shopper.openCart().window.decorView)
            // Milk was added twice, so it shows as 2x 1.29 €; the bread's 3.49 € falls to 2.79 €,
            // and -0.70 € matches that difference, 3.49 − 2.79. Every listed text must appear
            // somewhere on the cart screen.
            assertTrue(cart.toString(), listOf("2x 1.29 €", "3.49 € 2.79 €", "1 × 0.25 € bottle deposit", "-0.70 €", "Pay 14.11 €").all { it in cart })
        } finally {
            shopper.stop()
        }
    }
}
