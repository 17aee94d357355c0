package de.ralmetra.app.android.ui.babywelt

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.more.MoreFragmentDirections
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Baby club job "content": the club's guides (the content sync's campaign.ws/content) and its coupons' categories, one category's page, one guide's page and the guides' overview. */
@RunWith(RobolectricTestRunner::class)
class BabyweltContentTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun View.withText(text: String): View? = when (this) {
        is TextView -> takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun theClubShowsItsGuidesAndOpensAGuideAndTheirOverview() {
        val app = RuntimeEnvironment.getApplication()
        deps().accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        // the content and the coupon components' parts of a sync (the club's member ada; the data set's one guide of the club)
        deps().contentRepositoryImpl().runSync(false, SyncSource.AndroidLifecycle).blockingAwait()
        deps().walletManager().runSync(true, SyncSource.AndroidLifecycle).blockingAwait()
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        val nav = activity.navigationController.navController
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        nav.navigate(MoreFragmentDirections.ToBabywelt())

        // the categories row of the club's coupons, then the guides further down the list (scrolled to, as a user does)
        var category = idleUntil { (screen() as? BabyweltFragment)?.view?.withText(app.getString(R.string.category_label_baby)) }
        // a category opens its page with its coupons (the data set's diapers coupon is the club's one Baby coupon)
        while (!category.hasOnClickListeners()) category = category.parent as View
        category.performClick()
        val page = idleUntil { (screen() as? BabyweltCategoryFragment)?.view?.let(::texts)?.takeIf { "Mimo Diapers 2 for 1" in it } }
        // its coupon (brand and title), not the other diapers coupon, and the toolbar's title
        assertEquals(listOf("Mimo Diapers 2 for 1", app.getString(R.string.category_label_baby)), page.filter { "Diapers" in it || it == app.getString(R.string.category_label_baby) })
        nav.popBackStack()
        var card = idleUntil {
            (screen() as BabyweltFragment).requireView().run { findViewById<RecyclerView>(R.id.recyclerView)!!.scrollBy(0, 100); withText("Sleeping through") }
        }
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        val guide = idleUntil { (screen() as? BabyweltContentFragment)?.view?.let(::texts)?.takeIf { "Sleeping through" in it } }
        // the toolbar's title, then the guide's kicker, headline and text
        assertEquals(listOf(app.getString(R.string.babyworld), "Sleeping through", "How babies learn to sleep at night", "Sleep in the first year"), guide.take(4))

        nav.popBackStack()
        val title = idleUntil { (screen() as? BabyweltFragment)?.view?.withText(app.getString(R.string.title_guides)) }
        (title.parent as View).findViewById<View>(R.id.action)!!.performClick()
        val overview = idleUntil { (screen() as? BabyweltContentOverviewFragment)?.view?.let(::texts)?.takeIf { it.isNotEmpty() } }
        // the guide's tag (over its image), then its description
        assertEquals(listOf("Sleeping through", "Sleep in the first year"), overview)
    }
}
