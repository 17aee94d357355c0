package com.lorrilix.core.home

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.networking.home.HomeType
import com.lorrilix.core.networking.home.param.HeroProductHomeParam
import com.lorrilix.core.networking.home.param.ProductCarouselHomeParam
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
class HomeContentTest {

    @Test
    fun theStoresHomeScreenLoadsItsSlots() {
        val server = StandInBackend.start()
        try {
            SiteRepositoryProvider.repository.doSiteDetectionByExternalId("4711")
            StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == "site-1" }
            val repository = HomeContentRepositoryProvider.repository
            repository.loadHomeContent()
            // Only SUCCESS ends the wait; an ERROR status keeps waiting until await fails with
            // "timed out" after 10 seconds.
            StandInBackend.await { repository.homeContent.value?.status == ResourceStatus.SUCCESS }

            val home = repository.homeContent.value!!.value!!
            // The cast fails if the top slot carries parameters of any other kind than a hero
            // product.
            assertEquals("Sourdough Bread", (home.topHomeContent!!.params as HeroProductHomeParam).product.productName)
            // single() also asserts that exactly one slot was appended after the top one.
            val carousel = home.appendedHomeContent!!.single()
            assertEquals(HomeType.productCarousel, carousel.homeType)
            // Compared as a list, so the carousel's order counts too.
            assertEquals(listOf("Whole Milk", "Natural Yogurt", "Bread Roll"), (carousel.params as ProductCarouselHomeParam).products.map { it.productName })
        } finally {
            server.stop()
        }
    }
}
