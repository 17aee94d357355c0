package de.ralmetra.app.android.domain.account

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.models.store.StoreId
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.product.ProductDetailsFragment
import de.ralmetra.app.android.ui.product.ProductDetailsViewModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.stores.StorePickerFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/** A store picked for a product's stock (product details' store picker) becomes the profile's store: SetStoreInProfile. */
@RunWith(RobolectricTestRunner::class)
class SetStoreInProfileTest {

    companion object {
        lateinit var server: AppServer
        /**
         * Port 0 lets the system pick a free port, and the server is stopped after all of the
         * class's tests.
         */
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun aStorePickedForTheProductIsSavedAsTheProfilesStore() {
        // ada (account 100000004711), who has no store yet
        deps().accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        // The sync runs before the screen opens so that a stored profile exists when the store is
        // set.
        deps().profileManager().syncOnTrigger(Trigger.Undefined).blockingFirst()
        internetOn()
        val fragment = openInMain<ProductDetailsFragment>(
            MainActivity.createIntentForTab(app, null, R.id.to_product_details).putExtras(bundleOf("ean" to "4066447000011")),
        )
        // Waits until the view model reports Success, so the fragment is ready to receive the
        // picker's result.
        idleUntil { ViewModelProvider(fragment)[ProductDetailsViewModel::class.java].state.value as? UiState.Success }

        // the store picker's result, as its store card's button sends it
        val picked = Store(StoreId("1002"), "Karlsruhe", 49.0069, 8.4310, arrayListOf(), "Durlacher Allee 50", "76131", false)
        StorePickerFragment.StoreSelected.sendResult(fragment, picked)

        // saved as the account's regular store: the account service keeps it and the profile it returns is stored
        idleUntil { runBlocking { deps().profileDataStorage().watchUserProfile().first() }?.store?.id?.value?.takeIf { it == "1002" } }
        // The most recent PUT the server recorded must target this account's path.
        assertEquals("PUT /account.ws/accounts/100000004711", server.seen().last { it.startsWith("PUT") })
    }
}
