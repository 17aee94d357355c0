package de.ralmetra.app.android.ui.shopping

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.scanner.ScannerActivity
import de.ralmetra.app.android.ui.stores.MapWithStoresSliderFragment
import de.ralmetra.app.android.ui.stores.SearchForStoreFragment
import de.ralmetra.app.android.ui.stores.StorePickerFragment
import de.ralmetra.app.android.ui.shared.findNavHostFragment
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.screenRect
import de.ralmetra.app.android.ui.system.texts
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.business.shopping.ShoppingDataStorage
import de.ralmetra.app.persistence.dao.ShoppingListAuditTrailDao
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.AfterClass
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.ui.main.MainActivity
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import stubs.servers.app.AppServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Shopping list job, from the shopping list tab against the stand-in's shopping list service: a typed entry is
 * suggested and added, rows swiped right are ticked (bought) and swiped left removed, each change reaching the
 * service once the customer leaves the list; a store picked in the list's store row becomes the profile's store;
 * the search bar's button opens the scanner, and a scanned product's code puts the product on the list, also while the
 * list syncs.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** Each case starts with the account's list at the service empty (an earlier case's changes reached it). */
    @Before fun emptyTheServicesList() {
        val lists = Json.parseToJsonElement(remoteTitles()).jsonObject
        val removals = lists.mapValues { (_, positions) ->
            JsonArray(positions.jsonArray.map { p -> JsonObject(p.jsonObject + ("quantity" to JsonPrimitive(-p.jsonObject.getValue("quantity").jsonPrimitive.int))) })
        }
        serviceCall("PUT", "modify", JsonObject(mapOf("updates" to JsonObject(removals))).toString())
    }

    private var shown: ShoppingListFragment? = null

    /** The next case's app posts its navigation and list events on the process-wide EventBus: this case's screens leave it. */
    @After fun leaveMain() {
        val bus = EventBus.getDefault()
        shown?.let { listOf(it, (it.requireActivity() as MainActivity).navigationController) }.orEmpty().filter(bus::isRegistered).forEach(bus::unregister)
    }

    /** The shopping list tab, once its promotions are loaded and the list synced and loaded for the first time. */
    private fun openList(): ShoppingListFragment {
        internetOn()
        seedRemoteConfig(app) // the tab's maintenance check answers from it (no fetch left behind)
        val fetches = server.seen().count { it == "GET /shoppinglist.ws/get" }
        val fragment = openInMain<ShoppingListFragment>(openTab(Tab.SHOPPING_LIST))
        idleUntil { fragment.mPresenter.promotionEanLists } // the promotions the positions are matched against
        // and the list's first sync and load: its rows come in at the load's end (the loading stops), a later change's rows
        // must not be replaced by them
        idleUntil { true.takeIf { server.seen().count { it == "GET /shoppinglist.ws/get" } > fetches && !fragment.mBinding.swipeRefreshLayout.isRefreshing } }
        shown = fragment
        return fragment
    }

    /** Another device of account 100000004711 (the stand-in's data) talking to the shopping list service. */
    private fun serviceCall(method: String, path: String, body: String? = null): String {
        val connection = URL("${server.baseUrl}/shoppinglist.ws/$path?accountId=100000004711").openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Account-Hash", "ah-100000004711")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** The account's list at the service, as another device of the account reads it. */
    private fun remoteTitles() = serviceCall("GET", "get")

    /** The customer pauses (the list waits 5 s after a change before it syncs on leaving), then leaves for the More tab. */
    private fun leaveList(fragment: ShoppingListFragment) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        fragment.requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.more_tab
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    /** A finger's swipe across the row by [dx] pixels. */
    private fun swipe(list: RecyclerView, row: RecyclerView.ViewHolder, dx: Float) {
        val y = row.itemView.top + row.itemView.height / 2f
        val x = list.width / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, toX: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, toX, y, 0))
        send(MotionEvent.ACTION_DOWN, x)
        for (step in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            send(MotionEvent.ACTION_MOVE, x + dx * step / 10)
        }
        send(MotionEvent.ACTION_UP, x + dx)
    }

    @Test
    fun typedEntryIsSuggestedAddedAndReachesTheService() {
        signInAs4711() // an account the stand-in knows: the list syncs with it
        val fragment = openList()
        val search = fragment.mBinding.searchView

        search.queryInput.requestFocus()
        search.queryInput.setText("Hafermilch")
        // the typed entry is offered first, in the suggestions' slider
        val results = fragment.mBinding.searchResultsView
        val slider = idleWithClockUntil { rows(results).filterIsInstance<SearchResultsAdapter.SearchResultsSliderViewHolder>().firstOrNull()?.recyclerView?.getChildAt(0) }
        assertEquals(listOf("H", "\"Hafermilch\"", "Add to list"), texts(slider))
        slider.performClick()

        idleWithClockUntil { texts(slider).takeIf { "On the list" in it } }
        val list = deps().shoppingManager().getOrCreateShoppingList().blockingGet()
        assertEquals(listOf("Hafermilch" to ShoppingList.Position.Origin.INPUT), deps().shoppingDataStorage().let { storage ->
            kotlinx.coroutines.runBlocking { storage.loadPositions(list.id) }.map { it.title to it.origin }
        })
        // closing the search shows the list with the entry
        search.closeSearch()
        idleWithClockUntil { rows(fragment.mBinding.shoppingList).filterIsInstance<ShoppingAdapter.PositionViewHolder>().singleOrNull()?.takeIf { it.title == "Hafermilch" } }

        leaveList(fragment)
        idleWithClockUntil { remoteTitles().takeIf { "\"Hafermilch\"" in it } }
    }

    @Test
    fun rowsSwipedRightAreBoughtAndSwipedLeftRemovedAndAfterSixTheHistoryButtonComes() {
        signInAs4711()
        val shopping = deps().shoppingManager()
        val titles = listOf("Brot", "Milch", "Eier", "Käse", "Butter", "Äpfel", "Reis")
        titles.forEach { shopping.addPositionToCurrentList(it, ShoppingList.Position.Origin.INPUT, null).blockingGet() }
        val fragment = openList()
        val list = fragment.mBinding.shoppingList
        idleWithClockUntil { remoteTitles().takeIf { r -> titles.all { "\"$it\"" in r } } } // the list's first sync pushed them
        fun positionRows() = rows(list).filterIsInstance<ShoppingAdapter.PositionViewHolder>()
        fun firstPosition(count: Int) = idleWithClockUntil { positionRows().takeIf { (list.adapter as ShoppingAdapter).items.count { it is ShoppingListItem.ShoppingPositionItemDisplay } == count }?.firstOrNull() }

        // six rows swiped right: ticked, they stand among the bought ones
        for (left in 7 downTo 2) swipe(list, firstPosition(left), list.width.toFloat())
        val items = idleWithClockUntil { (list.adapter as ShoppingAdapter).items.takeIf { i -> i.count { it is ShoppingListItem.ShoppingPositionItemDisplay } == 1 } }
        assertTrue(items.contains(ShoppingListItem.ShoppingListHistoryButtonItem))
        assertEquals(5, items.count { it is ShoppingListItem.ShoppingHistoryItemDisplay }) // the first five, then the button
        // the last row swiped left: removed, and not bought
        val last = firstPosition(1).title
        swipe(list, firstPosition(1), -list.width.toFloat())
        idleWithClockUntil { (list.adapter as ShoppingAdapter).items.takeIf { i -> i.none { it is ShoppingListItem.ShoppingPositionItemDisplay } } }
        val bought = kotlinx.coroutines.runBlocking { deps().shoppingDataStorage().loadShoppingListHistory(shopping.getOrCreateShoppingList().blockingGet().id, null) }
        assertEquals((titles - last).toSet(), bought.map { it.title }.toSet())

        // the history button opens the shopping history
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val button = idleWithClockUntil { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView?.findViewById<View>(R.id.history_button) }
        assertEquals("Shopping history", texts(button).single())
        button.performClick()
        assertEquals(ShoppingHistoryActivity::class.java.name, idleUntil { shadowOf(fragment.requireActivity()).nextStartedActivity }.component?.className)

        // the service's list: nothing ticked or removed is left on it
        leaveList(fragment)
        idleWithClockUntil { remoteTitles().takeIf { r -> titles.none { "\"$it\"" in r } } }
    }

    @Test
    fun aStorePickedInTheStoreRowIsTheProfilesStore() {
        deps().accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        deps().profileManager().syncOnTrigger(Trigger.Undefined).blockingFirst()
        // the store row heads the list's rows
        deps().shoppingManager().addPositionToCurrentList("Brot", ShoppingList.Position.Origin.INPUT, null).blockingGet()
        val fragment = openList()
        val list = fragment.mBinding.shoppingList
        fun storeRow() = idleWithClockUntil { rows(list).filterIsInstance<ShoppingAdapter.StoreViewHolder>().firstOrNull() }
        assertEquals(listOf("Choose your store", "Pick your store to see its offers"), texts(storeRow().itemView))

        storeRow().binding.upsertButton.performClick()
        val host = fragment.parentFragmentManager
        fun <F> inPicker(type: Class<F>): F = idleUntil {
            (host.fragments.firstOrNull { it is StorePickerFragment } as StorePickerFragment?)?.findNavHostFragment()
                ?.childFragmentManager?.primaryNavigationFragment?.takeIf { type.isInstance(it) && it.view != null }?.let(type::cast)
        }
        inPicker(SearchForStoreFragment::class.java).requireView().findViewById<EditText>(R.id.edit_text)!!.run {
            setText("Durlach"); onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        val cards = inPicker(MapWithStoresSliderFragment::class.java).requireView().findViewById<RecyclerView>(R.id.stores_list)!!
        idleUntil { cards.takeIf { it.adapter?.itemCount == 3 }?.findViewHolderForAdapterPosition(0) }.itemView.requireViewById<View>(R.id.action_button).performClick()

        // the picked store is the profile's store (saved at the account service) and the row shows it
        idleWithClockUntil { texts(storeRow().itemView).takeIf { it == listOf("Your store", "Durlacher Allee 50, 76131 Karlsruhe") } }
        assertEquals("1002", deps().profileManager().observeUserProfile().blockingFirst().orElse(null)?.store?.id?.value)
        assertEquals("PUT /account.ws/accounts/100000004711", server.seen().last { it.startsWith("PUT /account.ws") })
    }

    /** The search bar's button ("Scan product") opens the scanner, which hands back the scanned code (result 2143 with the EAN, see ScannerTest). */
    private fun scan(fragment: ShoppingListFragment, ean: String, whileScanning: () -> Unit = {}) {
        val button = fragment.mBinding.searchView.findViewById<View>(R.id.search_settings)!!
        assertEquals("Scan product", button.contentDescription)
        button.performClick()

        // the scanner (the main screen may have started its legal notes' screen before, as after any sign-in)
        val started = idleUntil {
            generateSequence { shadowOf(fragment.requireActivity()).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == ScannerActivity::class.java.name }
        }.intent
        assertEquals(ScannerActivity.Mode.SCAN_PRODUCT.name, started.getStringExtra("mode"))
        whileScanning()
        shadowOf(fragment.requireActivity()).receiveResult(started, 2143, Intent().putExtra("ean", ean))
    }

    private fun positionTitles(fragment: ShoppingListFragment) =
        rows(fragment.mBinding.shoppingList).filterIsInstance<ShoppingAdapter.PositionViewHolder>().map { it.title }

    @Test
    fun aScannedProductIsPutOnTheListAndReachesTheService() {
        signInAs4711()
        val fragment = openList()

        scan(fragment, "4066447000035")

        // the stand-in's product with that code stands on the list, and the list's sync takes it (with its code) to the service
        idleWithClockUntil { positionTitles(fragment).takeIf { it == listOf("Zahncreme Minze 75 ml") } }
        assertTrue(server.seen().contains("GET /promotion.ws/v2/promotions/offers/4066447000035"))
        leaveList(fragment)
        idleWithClockUntil { remoteTitles().takeIf { "\"Zahncreme Minze 75 ml\"" in it && "\"4066447000035\"" in it } }
    }

    /**
     * The list's sync (as the list leaves for the scanner) fetches the service's list, then reads the local audit trail
     * before the scanned product is stored; that read's answer is held back until the product is stored with its entry.
     */
    @Test
    fun aProductScannedWhileTheListSyncsStaysOnItAndReachesTheServiceOnce() {
        signInAs4711()
        serviceCall("PUT", "modify", """{"updates":{"Standard":[{"title":"Kaffee","origin":1,"quantity":1,"sortDate":"2026-12-17 09:00:00"}]}}""")
        val fragment = openList()
        val shopping = deps().shoppingManager()
        val storage = shopping.shoppingDataStorage
        val trail = ShoppingDataStorage::class.java.getDeclaredField("shoppingListAuditTrailDao").apply { isAccessible = true }
        val dao = trail.get(storage) as ShoppingListAuditTrailDao
        val fetches = server.seen().count { it == "GET /shoppinglist.ws/get" }
        val (read, stored) = CountDownLatch(1) to CountDownLatch(1)
        // the list's audit trail as the sync's merge reads it (the first read after its fetch)
        trail.set(storage, Proxy.newProxyInstance(dao.javaClass.classLoader, arrayOf(ShoppingListAuditTrailDao::class.java)) { _, method, args ->
            if (method.name != "getAll" || read.count == 0L || server.seen().count { it == "GET /shoppinglist.ws/get" } == fetches) method.invoke(dao, *args.orEmpty())
            else kotlinx.coroutines.runBlocking { dao.getAll() }.also { read.countDown(); stored.await(30, TimeUnit.SECONDS) }
        })
        scan(fragment, "4066447000035") {
            fragment.mPresenter.syncShoppingList()
            idleUntil<Boolean> { true.takeIf { read.count == 0L } }
        }
        val list = shopping.getOrCreateShoppingList().blockingGet()
        fun titles() = kotlinx.coroutines.runBlocking { storage.loadPositions(list.id) }.map { it.title }.toSet()
        // the scanned product is stored with its audit trail entry
        idleWithClockUntil { true.takeIf { "Zahncreme Minze 75 ml" in titles() && kotlinx.coroutines.runBlocking { dao.getAll() }.isNotEmpty() } }
        stored.countDown()

        // the sync's merge leaves the scanned product on the list, and the list's next push takes it to the service once
        idleWithClockUntil { true.takeIf { !shopping.isFetching } }
        assertEquals(setOf("Kaffee", "Zahncreme Minze 75 ml"), titles())
        leaveList(fragment)
        val scanned = idleWithClockUntil {
            Json.parseToJsonElement(remoteTitles()).jsonObject.getValue("Standard").jsonArray.map { it.jsonObject }
                .firstOrNull { it["ean"]?.jsonPrimitive?.content == "4066447000035" }
        }
        assertEquals(1, scanned.getValue("quantity").jsonPrimitive.int)
    }

    @Test
    fun aBoughtProductsRowShowsItsNameApartFromItsBrand() {
        signInAs4711()
        val fragment = openList()
        scan(fragment, "4066447000035")
        val list = fragment.mBinding.shoppingList
        swipe(list, idleWithClockUntil { rows(list).filterIsInstance<ShoppingAdapter.PositionViewHolder>().firstOrNull() }, list.width.toFloat())

        // the bought row (its texts carry the history rows' ids): brand and name both shown, neither over the other
        val row = idleWithClockUntil { rows(list).filterIsInstance<ShoppingAdapter.HistoryListItemViewHolder>().firstOrNull()?.itemView }
        val labels = listOf(R.id.subtitleText, R.id.stockText).map { row.findViewById<TextView>(it)!! }
        assertEquals(listOf("Lindweg", "Zahncreme Minze 75 ml"), labels.map { it.text.toString() })
        val (brand, name) = labels.map(::screenRect)
        assertFalse("$brand $name", Rect.intersects(brand, name))
    }

    @Test
    fun aScannedCodeNoProductHasAddsNothing() {
        signInAs4711()
        val fragment = openList()

        scan(fragment, "4000000000998")

        // the service knows no product with the code (404): the list stops loading with nothing added
        assertTrue(fragment.mBinding.swipeRefreshLayout.isRefreshing)
        idleWithClockUntil { true.takeIf { !fragment.mBinding.swipeRefreshLayout.isRefreshing } }
        assertTrue(server.seen().contains("GET /promotion.ws/v2/promotions/offers/4000000000998"))
        val list = deps().shoppingManager().getOrCreateShoppingList().blockingGet()
        assertEquals(emptyList<ShoppingList.Position>(), kotlinx.coroutines.runBlocking { deps().shoppingDataStorage().loadPositions(list.id) })
        assertEquals(emptyList<String>(), positionTitles(fragment))
    }
}
