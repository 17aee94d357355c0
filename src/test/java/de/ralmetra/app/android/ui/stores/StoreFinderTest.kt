package de.ralmetra.app.android.ui.stores

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.product.StockInStore
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.profile.ProfileFragment
import de.ralmetra.app.android.ui.profile.RegisteredProfileViewAdapter
import de.ralmetra.app.android.ui.shared.findNavHostFragment
import de.ralmetra.app.android.ui.shared.view.SimpleAdapter
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/**
 * Store finder job against the commerce stand-in: the store picker's search screen finds a place by text (the places
 * API, queried Base64 as the app sends it), the map lists the stores near it as cards, and a card's button picks its
 * store; the map's own search field and a product's stock (the picker opened for a product) order and narrow the list.
 */
@RunWith(RobolectricTestRunner::class)
class StoreFinderTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private lateinit var activity: MainActivity
    private lateinit var host: FragmentManager

    /** The next test's app posts its navigation on the process-wide EventBus: this test's main screen leaves it. */
    @After
    fun leaveMain() = EventBus.getDefault().unregister(activity.navigationController)

    private inline fun <reified F : Fragment> inPicker(host: FragmentManager): F = idleUntil {
        (host.fragments.firstOrNull { it is StorePickerFragment } as StorePickerFragment?)?.findNavHostFragment()
            ?.childFragmentManager?.primaryNavigationFragment as? F
    }.also { f -> idleUntil<View> { f.view } }

    /** Types [query] into the search field [id] of [screen] and sends the editor action [action] gives for the field (the keyboard's search action unless told). */
    private fun search(screen: Fragment, id: Int, query: String, action: EditText.() -> Int = { EditorInfo.IME_ACTION_SEARCH }) =
        screen.requireView().findViewById<EditText>(id)!!.run { setText(query); onEditorAction(action()) }

    /** The map's slider once it shows [count] store cards; the texts of its first card. */
    private fun firstCard(map: MapWithStoresSliderFragment, count: Int): List<String> {
        val slider = map.requireView().findViewById<RecyclerView>(R.id.stores_list)!!
        return idleUntil { slider.takeIf { it.adapter?.itemCount == count }?.findViewHolderForAdapterPosition(0) }.itemView.let(::texts)
    }

    /** The map the picker shows for [query] typed into its search screen and sent with [action] (as [search]), the picker opened from the start tab with [args]. */
    private fun mapFor(query: String, vararg args: Pair<String, Any?>, action: EditText.() -> Int = { EditorInfo.IME_ACTION_SEARCH }): MapWithStoresSliderFragment {
        internetOn()
        val main = openInMain<Fragment>(openTab(MainNavigationController.Tab.START))
        activity = main.requireActivity() as MainActivity
        host = main.parentFragmentManager
        main.findNavController().navigate(R.id.store_picker, bundleOf(*args))
        search(inPicker<SearchForStoreFragment>(host), R.id.edit_text, query, action)
        return inPicker(host)
    }

    @Test
    fun aStoreFoundByTextOnTheMapIsPickedAsTheProfilesStore() {
        deps().accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        deps().profileManager().syncOnTrigger(Trigger.Undefined).blockingFirst()
        seedRemoteConfig(app)
        internetOn()
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        MainNavigationController.postDirections(MainNavDirections.toProfile())
        val profile = idleUntil { (host.primaryNavigationFragment as? ProfileFragment)?.takeIf { it.view != null } }
        val list = idleUntil { profile.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }
        fun storeRow() = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
            // (scrolled again while waiting: the list's update after a change lays it out anew)
            idleUntil { list.scrollToPosition(i); list.findViewHolderForAdapterPosition(i) } as? RegisteredProfileViewAdapter.ProfileStoreViewHolder
        }
        storeRow().itemView.requireViewById<View>(R.id.content_layout).performClick()

        // one place is called Durlach: the map shows the stores near it, the nearest first
        search(inPicker<SearchForStoreFragment>(host), R.id.edit_text, "Durlach")
        val map = inPicker<MapWithStoresSliderFragment>(host)
        assertEquals(listOf("Durlacher Allee 50", "76131 Karlsruhe", "Mo-Fr: 09:00 - 19:00"), firstCard(map, 3).take(3))

        map.requireView().findViewById<RecyclerView>(R.id.stores_list)!!.findViewHolderForAdapterPosition(0)!!
            .itemView.requireViewById<View>(R.id.action_button).performClick()
        // the picker closes and the profile shows the picked store, saved as the account's regular store
        idleUntil { true.takeIf { host.fragments.none { it is StorePickerFragment } } }
        idleUntil { texts(storeRow().itemView).takeIf { "Durlacher Allee 50\n76131 Karlsruhe" in it } }
        assertEquals("PUT /account.ws/accounts/100000004711", server.seen().last { it.startsWith("PUT") })
    }

    @Test
    fun forAProductTheStoresWithItInStockComeFirst() {
        // Durlach: store 1002 is nearest, but only 1001 has the shampoo
        val map = mapFor("Durlach", "dan" to "100011")
        assertEquals("Kaiserstraße 101", firstCard(map, 3).first())
        val cards = (map.requireView().findViewById<RecyclerView>(R.id.stores_list)!!.adapter as SimpleAdapter<*, StoreCardData>).currentList
        assertEquals(listOf("1001", "1002", "2001"), cards.map { it.storeAndStock.store.id.value })
        assertEquals(7, (cards.first().storeAndStock.stockInfo as StockInStore.Listed<*>).value)
    }

    @Test
    fun aQueryNamingTwoPlacesOnTheMapOffersBothAndThePickedOneIsShown() {
        val map = mapFor("Stuttgart")
        assertEquals("Königstraße 20", firstCard(map, 3).first())

        search(map, R.id.search_edit_text, "Karlsruhe")
        val chooser = inPicker<AmbiguousStoreSearchFragment>(host)
        // the toolbar spans the screen, its title uncut
        assertEquals(chooser.requireView().width, chooser.requireView().findViewById<View>(R.id.toolbar_layout)!!.width)
        val rows = chooser.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { rows.findViewHolderForAdapterPosition(1) }
        assertEquals(listOf("Innenstadt-West", "Durlach"), (0..1).map { texts(rows.findViewHolderForAdapterPosition(it)!!.itemView).single().substringBefore(",") })

        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Durlacher Allee 50", firstCard(inPicker(host), 3).first())
    }

    @Test
    fun theKeyboardsFindStoresButtonSearchesForTheTypedPlace() {
        // the keyboard's labelled button sends the action ID set with its label ("Find stores"), with no key event
        val map = mapFor("Durlach", action = { imeActionId })

        assertEquals("Durlacher Allee 50", firstCard(map, 3).first())
    }

    @Test
    fun aPlaceWithNoStoreSaysSo() {
        internetOn()
        val main = openInMain<Fragment>(openTab(MainNavigationController.Tab.START))
        activity = main.requireActivity() as MainActivity
        host = main.parentFragmentManager
        main.findNavController().navigate(R.id.store_picker, bundleOf())
        search(inPicker<SearchForStoreFragment>(host), R.id.edit_text, "Atlantis")

        val none = inPicker<NoStoresFoundFragment>(host)
        assertEquals(listOf(app.getString(R.string.label_nearby_places), app.getString(R.string.store_search_no_store_found)), texts(none.requireView()))
    }

    @Test
    fun thePickerIsASheetOverTheScreenBelow() {
        internetOn()
        val main = openInMain<Fragment>(openTab(MainNavigationController.Tab.START))
        activity = main.requireActivity() as MainActivity
        host = main.parentFragmentManager
        main.findNavController().navigate(R.id.store_picker, bundleOf())
        inPicker<SearchForStoreFragment>(host)

        // the bottom sheet dialog's theme: the window around the sheet is see-through, not the screen's own background
        val picker = host.fragments.first { it is StorePickerFragment } as StorePickerFragment
        val window = picker.requireDialog().context.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
        assertEquals(android.graphics.Color.TRANSPARENT, window.getColor(0, -1))
        window.recycle()
    }
}
