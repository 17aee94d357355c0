package de.ralmetra.app.android.ui.profile

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.babywelt.registration.AddressPicker
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.profile.address.AddressEditFragment
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.servers.app.AppServer

/** Profile job "edit the address": the profile's address row opens the address form with the stored address; a changed street the service knows is saved. */
@RunWith(RobolectricTestRunner::class)
class ProfileAddressTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private var screen: ActivityController<MainActivity>? = null

    /** The screen ends with the test: its profile list would still take the rows written again and lay itself out. */
    @After
    fun endScreen() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in, opens the profile and taps its address row: the address form that opens. */
    private fun openAddressForm(mail: String, password: String): AddressEditFragment {
        val app = RuntimeEnvironment.getApplication()
        deps().accountManager().login(mail, password).blockingGet()
        deps().profileManager().syncOnTrigger(Trigger.Undefined).blockingFirst()
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().also { screen = it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        MainNavigationController.postDirections(MainNavDirections.toProfile())
        val profile = idleUntil { host.primaryNavigationFragment as? ProfileFragment }

        val list = idleUntil { profile.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // the rows below the header come into view as the list scrolls
        val row = idleUntil { list.adapter?.itemCount?.takeIf { it > 1 } }.let { count ->
            (0 until count).firstNotNullOf { list.scrollToPosition(it); idleUntil { list.findViewHolderForAdapterPosition(it) } as? RegisteredProfileViewAdapter.ProfileAddressViewHolder }
        }
        row.itemView.requireViewById<android.view.View>(R.id.content_layout).performClick()
        return idleUntil { host.fragments.filterIsInstance<AddressEditFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    private fun AddressEditFragment.field(id: Int) = requireView().requireViewById<com.google.android.material.textfield.TextInputLayout>(id).editText!!

    @Test
    fun theAddressRowEditsTheStoredAddressAndSavesIt() {
        val form = openAddressForm("ada@example.org", "Sonne-2026")
        val host = form.parentFragmentManager
        fun field(id: Int) = form.field(id)
        // the stored address fills the form
        idleUntil { field(R.id.street_layout).text.toString().takeIf { it == "Ring" } }
        // with its salutation: the form is complete and can be saved as it stands
        assertEquals(true, form.requireView().requireViewById<TextView>(R.id.save_button).isEnabled)
        // the form covers the screen (a floating dialog window narrowed it to a column)
        assertEquals(form.requireActivity().window.decorView.width, form.requireDialog().window!!.decorView.width)
        // the salutation's options show their words (an option without a word is hidden): another one can be picked
        val toggle = form.requireView().requireViewById<android.view.View>(R.id.gender_toggle)
        assertEquals(listOf("Ms", "Mr", "Diverse"), listOf(R.id.toggle_left_text_id, R.id.toggle_center_text_id, R.id.toggle_right_text_id)
            .map { toggle.requireViewById<TextView>(it).takeIf { text -> text.isShown }?.text.toString() })
        toggle.requireViewById<android.view.View>(R.id.toggle_center_frame_id).performClick()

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
        assertEquals(de.ralmetra.app.android.models.account.Gender.MALE, saved.gender)
    }

    @Test
    fun aTownTheServiceCorrectsIsOfferedBesideTheEnteredAddressAndThePickedOneIsSaved() {
        val form = openAddressForm("ben@example.org", "Regen-2026")
        // the form is filled with the profile's names before the address is typed in
        idleUntil { form.field(R.id.first_name_layout).text.toString().takeIf { it == "Ben" } }
        listOf(R.id.street_layout to "Markt", R.id.house_number_layout to "12", R.id.zip_code_layout to "53111", R.id.city_layout to "Köln")
            .forEach { (id, text) -> form.field(id).setText(text) }
        form.requireView().requireViewById<TextView>(R.id.save_button).performClick()

        // the service corrects the town: the picker offers the entered address and the corrected one
        val picker = idleUntil { (form.requireActivity().supportFragmentManager.findFragmentByTag("choose_address_fragment") as? AddressPicker)?.takeIf { it.view != null } }
        assertEquals("Markt 12\n53111 Köln" to "Markt 12\n53111 Bonn", picker.primaryButton.text.toString() to picker.secondaryButton.text.toString())
        picker.secondaryButton.performClick()
        // the picker's choose button (the number AddressPicker gives)
        picker.requireView().requireViewById<android.view.View>(2131362241).performClick()

        val saved = idleUntil {
            runCatching { deps().profileManager().getUserProfileAsync().blockingGet()?.billingAddresses?.firstOrNull() }.getOrNull()?.takeIf { it.city == "Bonn" }
        }
        assertEquals(listOf("Markt", "12", "53111"), listOf(saved.street, saved.houseNumber, saved.zipCode))
    }
}
