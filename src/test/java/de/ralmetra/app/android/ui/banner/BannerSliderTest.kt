package de.ralmetra.app.android.ui.banner

import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.shopping.OCShoppingCategorySubTreeFragment
import de.ralmetra.app.android.ui.shopping.OCShoppingFragment
import de.ralmetra.app.android.ui.system.texts
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/**
 * The banner slider of a shopping category: the category's slider names a banner position; the banners synced from the
 * campaign content service for that position and the shopping category show under the slider's headline.
 */
@RunWith(RobolectricTestRunner::class)
class BannerSliderTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun aCategorysSliderShowsTheBannersOfItsPosition() {
        signIn(server)
        // the content sync, as the app's sync manager runs it (ContentRepositoryImpl.runSync)
        deps().contentRepositoryImpl().refresh(Trigger.Undefined).blockingAwait()
        val shopping = openInMain<OCShoppingFragment>(openTab(Tab.SHOPPING))
        val list = shopping.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { (0 until list.childCount).map(list::getChildAt).firstOrNull { "Pflege" in texts(it) } }.performClick()

        val subTree = idleUntil { shopping.parentFragmentManager.primaryNavigationFragment as? OCShoppingCategorySubTreeFragment }
        val shown = idleUntil { texts(subTree.requireView()).takeIf { "Neue Pflegeserie" in it } }
        assertTrue(shown.toString(), "Neu in Pflege" in shown)
    }
}
