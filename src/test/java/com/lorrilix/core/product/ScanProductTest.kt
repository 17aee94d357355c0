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

            val product = result!!.value!!.single()
            assertEquals("Whole Milk", product.productName)
            assertEquals(1.29, product.price!!, 0.001)
            CartRepositoryProvider.repository.addOrIncrementQuantity(product.productId!!, CartItem.Source.SCAN, code, true)
            assertEquals(1, CartRepositoryProvider.repository.getQuantity("p-milk"))
        } finally {
            server.stop()
        }
    }
}
