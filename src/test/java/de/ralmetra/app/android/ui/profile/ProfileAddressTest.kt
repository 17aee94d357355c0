package de.ralmetra.app.android.ui.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.profile.address.AddressEditFragment
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Profile job "edit the address": the profile's address row opens the address form with the stored address; a changed street the service knows is saved. */
@RunWith(RobolectricTestRunner::class)
class ProfileAddressTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun theAddressRowEditsTheStoredAddressAndSavesIt() {
        val app = RuntimeEnvironment.getApplication()
        deps().accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        deps().profileManager().syncOnTrigger(Trigger.Undefined).blockingFirst()
        seedRemoteConfig(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        MainNavigationController.postDirections(MainNavDirections.toProfile())
        val profile = idleUntil { host.primaryNavigationFragment as? ProfileFragment }

        val list = idleUntil { profile.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // the rows below the header come into view as the list scrolls
        val row = idleUntil { list.adapter?.itemCount?.takeIf { it > 1 } }.let { count ->
            (0 until count).firstNotNullOf { list.scrollToPosition(it); idleUntil { list.findViewHolderForAdapterPosition(it) } as? RegisteredProfileViewAdapter.ProfileAddressViewHolder }
        }
        row.itemView.requireViewById<android.view.View>(R.id.content_layout).performClick()
        val form = idleUntil { host.fragments.filterIsInstance<AddressEditFragment>().firstOrNull()?.takeIf { it.view != null } }
        fun field(id: Int) = form.requireView().requireViewById<com.google.android.material.textfield.TextInputLayout>(id).editText!!
        // the stored address fills the form
        idleUntil { field(R.id.street_layout).text.toString().takeIf { it == "Ring" } }

        field(R.id.street_layout).setText("Domstraße")
        field(R.id.house_number_layout).setText("5")
        form.requireView().requireViewById<TextView>(R.id.save_button).performClick()

        idleUntil { true.takeIf { host.fragments.none { it is AddressEditFragment } } }
        assertEquals("PUT /account.ws/accounts/100000004711", server.seen().last { it.startsWith("PUT") })
        // the service's answer is stored after the form closes (the profile rows are written again)
        val saved = idleUntil {
            runCatching { deps().profileManager().getUserProfileAsync().blockingGet()?.billingAddresses?.firstOrNull() }.getOrNull()?.takeIf { it.street == "Domstraße" }
        }
        assertEquals(listOf("Domstraße", "5", "50667"), listOf(saved.street, saved.houseNumber, saved.zipCode))
    }
}
