package de.ralmetra.app.android.ui.stores

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.domain.store.GetStoresByLatLng
import de.ralmetra.app.android.models.product.StockInStore
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.findNavHostFragment
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/**
 * Store finder job against the commerce stand-in: the map with stores (as the store picker opens it around a position,
 * for a product) lists the stores the store API finds near it, those with the product in stock first; a text query
 * naming one place (the places API, queried Base64 as the app sends it) shows the stores near that place.
 */
@RunWith(RobolectricTestRunner::class)
class StoreFinderTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private var state: MapWithStoresViewModel.State? = null

    private lateinit var activity: MainActivity

    /** The store picker (a dialog of the main graph) shows the map around [position] as its search screen goes there. */
    private fun openMap(position: LatLng, dan: String?): MapWithStoresViewModel {
        internetOn()
        val main = openInMain<Fragment>(openTab(MainNavigationController.Tab.START))
        activity = main.requireActivity() as MainActivity
        main.findNavController().navigate(R.id.store_picker)
        val picker = idleUntil { main.parentFragmentManager.fragments.firstOrNull { it is StorePickerFragment } as StorePickerFragment? }
        idleUntil { picker.findNavHostFragment()?.childFragmentManager?.primaryNavigationFragment as? SearchForStoreFragment }
            .findNavController().navigate(SearchForStoreFragmentDirections.toMapWithStoresFragment(position).setDan(dan))
        val fragment = idleUntil { picker.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as? MapWithStoresSliderFragment }
        return fragment.viewModel.also { vm -> vm.viewModelScope.launch { vm.state.collect { state = it } } }
    }

    /** The next test's app posts its navigation on the process-wide EventBus: this test's main screen leaves it. */
    @After
    fun leaveMain() = EventBus.getDefault().unregister(activity.navigationController)

    private fun storesShown(check: (List<GetStoresByLatLng.StoreAndStock>) -> Boolean = { it.isNotEmpty() }) =
        idleUntil { state?.data?.stores?.takeIf(check) }

    @Test
    fun storesNearAPositionListThoseWithTheProductInStockFirst() {
        openMap(LatLng(48.999, 8.472), "100011") // Durlach: store 1002 is nearest, but only 1001 has the shampoo

        val stores = storesShown()

        assertEquals(listOf("1001", "1002", "2001"), stores.map { it.store.id.value })
        assertEquals(7, (stores.first().stockInfo as StockInStore.Listed<*>).value)
    }

    @Test
    fun aTextQueryNamingOnePlaceShowsTheStoresNearIt() {
        val viewModel = openMap(LatLng(48.7784, 9.18), null) // Stuttgart
        storesShown { it.first().store.id.value == "2001" }

        viewModel.findStoreByTextQuery("Durlach")
        assertEquals(listOf("1002", "1001", "2001"), storesShown { it.first().store.id.value == "1002" }.map { it.store.id.value })
    }
}
