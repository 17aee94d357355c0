package de.ralmetra.app.android.ui.dorrilia

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel.DorriLiaViewState
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersFragment
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersViewModel
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersViewModel.DorriLiaTiersViewState
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.assertOneUnderAnother
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Loyalty game job "tiers": a tier tapped on the game screen opens the tiers screen with the game's points and its tiers. */
@RunWith(RobolectricTestRunner::class)
class DorriLiaTiersTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun aTappedTierOpensTheTiersWithTheGamesPoints() {
        val app = RuntimeEnvironment.getApplication()
        signIn(server)
        runBlocking { deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined) }
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        MainNavigationController.postDirections(MainNavDirections.toDorrilia().setDorriLiaId("lottery-77"))
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        val game = idleUntil { current() as? DorriLiaFragment }
        idleUntil { game.viewModel.viewState.value as? DorriLiaViewState.Loaded }

        // the game's tier cards show their parts one under the other, each text whole (it was cut to "He" / "A")
        val gameList = game.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        fun texts(view: View): List<TextView> = if (!view.isShown) emptyList() else (view as? TextView)?.let(::listOf)
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        var reachedPoints: TextView? = null
        val cardTexts = (0 until idleUntil { gameList.adapter?.itemCount?.takeIf { it > 0 } }).flatMap { i ->
            val row = idleUntil { gameList.scrollToPosition(i); gameList.findViewHolderForAdapterPosition(i) }.itemView
            row.findViewById<TextView>(R.id.required_points_text)?.takeIf { it.text == "2" }?.let { reachedPoints = it }
            row.findViewById<View>(R.id.card_binding)?.let(::texts).orEmpty().filter { it.text.isNotEmpty() }
                .onEach { assertTrue(it.text.toString(), it.width >= it.paint.measureText(it.text.toString())) }
                .map { it.text.toString() }
        }
        assertTrue(cardTexts.toString(), "Hand cream" in cardTexts)
        // the reached tier's points (2 of the game's 4), coloured for its red background, stand on that background
        val background = generateSequence(reachedPoints!!.parent) { it.parent }.first { (it as View).id == R.id.background_layout } as View
        assertTrue(background.background != null && background.height >= reachedPoints!!.height)

        game.onTierSelected(1)
        val tiers = idleUntil { current() as? DorriLiaTiersFragment }
        val state = idleUntil { ViewModelProvider(tiers)[DorriLiaTiersViewModel::class.java].viewState.value as? DorriLiaTiersViewState.Loaded }

        // the game's 4 points (receipts since its start) and its three tiers
        assertEquals(listOf(4, 3), listOf(state.points, state.tiers.size))
        // the discount tier's page, under the tabs: its title, description and coupon one under the other
        val pages = tiers.requireView().findViewById<RecyclerView>(R.id.tiers_content_list)!!
        val page = idleUntil { pages.scrollToPosition(2); pages.findViewHolderForAdapterPosition(2) }.itemView
        val parts = listOf(R.id.dorrilia_tiers_content_discount_view_holder_title, R.id.dorrilia_tiers_content_discount_view_holder_description,
            R.id.dorrilia_tiers_content_discount_view_holder_coupon).map { page.findViewById<View>(it)!! }
        assertEquals(listOf("Care discount", "Reach 8 points and save 2 EUR on your next care products."), parts.take(2).map { (it as TextView).text.toString() })
        assertTrue(parts[0].getGlobalVisibleRect(android.graphics.Rect()))
        assertOneUnderAnother(parts)
    }
}
