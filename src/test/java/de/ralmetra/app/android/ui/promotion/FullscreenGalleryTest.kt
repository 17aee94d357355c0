/*
 * Opens a product's details screen in MainActivity for one EAN and waits for its view model to
 * reach a successful state. It then calls the image gallery's click callback for the first image
 * and checks what opens. A FullscreenGalleryFragment must show the same image URLs, in the same
 * order, starting at index 0. Before the screen opens, the setup stores an account and a profile
 * with a store, and turns the internet on.
 */
package de.ralmetra.app.android.ui.promotion

import android.view.View
import de.ralmetra.app.android.ui.system.views
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.storeAccount
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.product.ProductDetailsFragment
import de.ralmetra.app.android.ui.product.ProductDetailsViewModel
import de.ralmetra.app.android.ui.promotion.zoom.FullscreenGalleryAdapter
import de.ralmetra.app.android.ui.promotion.zoom.FullscreenGalleryFragment
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.web.account.model.UserProfileDto
import de.ralmetra.app.web.store.model.StoreDto
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/** Zoomable gallery job: a tapped image of a product's details opens the product's images full screen at that image. */
@RunWith(RobolectricTestRunner::class)
class FullscreenGalleryTest {

    /**
     * Port 0 lets the system choose a free port; the server is shared by the class's test.
     */
    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun aTappedProductImageOpensTheImagesFullScreen() {
        storeAccount()
        // runBlocking waits until the profile is written, so it is in storage before the details
        // screen is opened.
        runBlocking {
            deps().profileDataStorage().syncWithDatabase(UserProfileDto(accountType = "B", amountSaved = 0f, redeemedCoupons = 0,
                store = StoreDto(city = "Karlsruhe", storeId = "1001", street = "Kaiserstraße 101", zipCode = "76133")))
        }
        internetOn()
        val details = openInMain<ProductDetailsFragment>(
            MainActivity.createIntentForTab(app, null, R.id.to_product_details).putExtras(bundleOf("ean" to "4066447000011")),
        )
        // ViewModelProvider on the fragment returns the fragment's existing view model; the wait
        // ends once the state is Success, and its data supplies the expected image list.
        val model = idleUntil { (ViewModelProvider(details)[ProductDetailsViewModel::class.java].state.value as? UiState.Success)?.data }
        // The gallery is the first RecyclerView in the details view tree whose adapter is an
        // ImageGalleryAdapter; idleUntil retries until it is laid out.
        val gallery = idleUntil { views(details.requireView()).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is ImageGalleryAdapter } }
        // the tap on the first image, as the gallery's image holder reports it
        idleUntil { (gallery.adapter as ImageGalleryAdapter).onImageClickListener }(0)

        // The wait needs both the fragment and its view, since binding is read right after; a
        // fragment without its view yet would not do.
        val fullscreen = idleUntil { details.parentFragmentManager.fragments.filterIsInstance<FullscreenGalleryFragment>().firstOrNull()?.takeIf { it.view != null } }
        // Only imageUrl is compared, so the full screen must list exactly the details' images in
        // the same order.
        assertEquals(model.images.map { it.imageUrl }, (fullscreen.binding.pager.adapter as FullscreenGalleryAdapter).images.map { it.imageUrl })
        // Index 0 matches the position passed to the click callback.
        assertEquals(0, fullscreen.binding.pager.currentItem)
    }

}
