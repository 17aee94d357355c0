package com.lorrilix.core.search.no_barcode

import androidx.appcompat.app.AppCompatActivity
import com.lorrilix.core.StandInBackend
import com.lorrilix.core.search.category.Category
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The search without a barcode: its categories hold only products that have none (baked in store, sold by weight). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class CategorySearchTest {

    @Test
    fun theCategoriesAndACategorysPageListOnlyTheProductsWithoutABarcode() {
        val server = StandInBackend.start()
        try {
            SiteRepositoryProvider.repository.doSiteDetectionByExternalId("4711")
            StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == "site-1" }
            val search = NoBarcodeSearchViewModel()
            var shown: Resource<List<Category>>? = null
            search.categories.observeForever { shown = it }

            search.loadCategories()
            StandInBackend.await { shown?.status == ResourceStatus.SUCCESS }
            val categories = shown!!.value!!.filter { it.id != "recentlyAddedToCartProducts" }
            assertEquals(listOf("Bakery" to listOf("Bread Roll"), "Fruit & Vegetables" to listOf("Apples Gala")),
                categories.map { category -> category.title to category.items.map { it.productName } })

            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val view = NoBarcodeSearchView(activity) // the screen the scan & go controller shows for this search
            activity.setContentView(view)
            view.show(false)
            view.showCategoriesResult(shown!!)
            StandInBackend.await { texts(activity.window.decorView).containsAll(listOf("Bakery", "Fruit & Vegetables")) }

            search.loadCategory(categories.first())
            StandInBackend.await { search.category.value?.status == ResourceStatus.SUCCESS }
            assertEquals(listOf("Bread Roll"), search.category.value!!.value!!.map { it.productName }) // not the sourdough loaf, which has a barcode
        } finally {
            server.stop()
        }
    }
}
