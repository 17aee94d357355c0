package de.ralmetra.app.android.ui.promotion

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.system.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.servers.app.AppServer

/**
 * Leaflet catalog job: BlaetterkatalogFragment, opened with to_blaetterkatalog, hands the catalog over to the catalog viewer;
 * a product group tapped in the catalog is looked up on the content service and its products listed.
 */
@RunWith(RobolectricTestRunner::class)
class BlaetterkatalogTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun forgetConfig() = forgetFetchedRemoteConfig()

    private fun open(catalogUrl: String?) = openInMain<BlaetterkatalogFragment>(
        MainActivity.createIntentForTab(app, null, R.id.to_blaetterkatalog).putExtra("catalog_url", catalogUrl),
    )

    @Test
    fun catalogUrlOpensTheCatalogViewerAndAProductGroupListsItsProducts() {
        val fragment = open("https://catalog.example/weekly")

        val loaded = idleUntil { fragment.viewModel.viewState.value as? BlaetterkatalogViewState.Loaded }
        assertEquals("https://catalog.example/weekly", loaded.url)
        assertNotNull(idleUntil { fragment.childFragmentManager.findFragmentById(R.id.catalogFrameLayout) })

        // the group's products are those the content service assigns to it
        fragment.viewModel.onHandlePromotionGroupEvent(BlaetterkatalogHandlePromotionGroup("winterpflege"))
        val controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
        idleUntil { controller.currentDestination?.takeIf { it.id == R.id.product_group } }
        assertEquals(listOf("4000000000011", "4000000000028"), controller.currentBackStackEntry!!.arguments!!.getStringArray("productEanList")!!.toList())
        // the group's sheet shows them, as the product search finds them by their EANs
        val sheet = idleUntil { fragment.parentFragmentManager.fragments.filterIsInstance<ProductGroupDialogFragment>().firstOrNull() }
        val shown = idleUntil { texts(sheet.requireView()).takeIf { "Lippenbalsam" in it } }
        assertTrue(shown.toString(), "Handcreme Intensiv" in shown)
    }

    @Test
    fun aGroupTheServerDoesNotKnowReportsProductNotFound() {
        val fragment = open("https://catalog.example/weekly")

        fragment.viewModel.onHandlePromotionGroupEvent(BlaetterkatalogHandlePromotionGroup("gibt-es-nicht"))

        // the content service has no such group: no products, and the screen says so
        val notFound = app.getString(R.string.error_product_not_found)
        idleUntil { notFound.takeIf { it in texts(fragment.requireActivity().window.decorView) } }
    }

    @Test
    fun missingCatalogUrlFailsAndLeavesTheScreen() {
        publishSyncManager()
        val intent = MainActivity.createIntentForTab(app, null, R.id.to_blaetterkatalog)
        org.robolectric.Robolectric.buildActivity(MainActivity::class.java, intent).setup()

        // the screen reports the failure and navigates up at once
        assertEquals(app.getString(R.string.app_error_unexpected), idleUntil { ShadowToast.getTextOfLatestToast() })
    }
}
