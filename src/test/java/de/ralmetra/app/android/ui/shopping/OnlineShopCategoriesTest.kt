/*
 * Drives the shopping tab in Robolectric against an AppServer started once for the class. The test
 * taps a category row, then a sub-category row, and checks that the product search it lands on
 * lists one product but not another. The row helper waits until a row with the given text is
 * present, so each click lands only after the list has bound its rows.
 */
package de.ralmetra.app.android.ui.shopping

import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.search.ProductSearchResultFragment
import de.ralmetra.app.android.ui.system.texts
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/** Online-shop categories: the shopping tab's category tree leads through a category's sub-tree to the products of a leaf category. */
@RunWith(RobolectricTestRunner::class)
class OnlineShopCategoriesTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Scans only the children currently laid out, not the adapter's data, so a row that is off
     * screen is never found. idleUntil keeps idling until firstOrNull yields a row.
     */
    private fun RecyclerView.row(text: String) = idleUntil { (0 until childCount).map(::getChildAt).firstOrNull { text in texts(it) } }

    @Test
    fun aLeafCategoryOfTheTreeListsItsProducts() {
        val shopping = openInMain<OCShoppingFragment>(openTab(Tab.SHOPPING))
        shopping.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.row("Pflege").performClick()
        // The sub-tree is looked up in the same fragment manager that hosts the shopping fragment,
        // so the cast succeeds only once the tap has navigated.
        val subTree = idleUntil { shopping.parentFragmentManager.primaryNavigationFragment as? OCShoppingCategorySubTreeFragment }
        subTree.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.row("Gesicht").performClick()

        // the leaf's query is the product search's: of the care products only the face's is listed
        val results = idleUntil { shopping.parentFragmentManager.primaryNavigationFragment as? ProductSearchResultFragment }
        val shown = idleUntil { texts(results.requireView()).takeIf { "Lippenbalsam" in it } }
        assertFalse(shown.toString(), "Handcreme Intensiv" in shown)
    }
}
