package de.ralmetra.app.android.ui.profile

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import de.ralmetra.app.web.account.model.UserProfileDto
import kotlinx.coroutines.runBlocking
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

/** Profile job "view and edit": the profile's edit item opens the form with the stored profile; a changed first name is saved and the form closes. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private var screen: ActivityController<MainActivity>? = null

    /**
     * The screen ends with the test: its profile list would still take the profile's updates and lay itself out (a frame
     * that the next test's start ran, when no Application was there).
     */
    @After
    fun endScreen() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theEditItemEditsTheStoredProfileAndSavesIt() {
        val app = RuntimeEnvironment.getApplication()
        deps().accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        deps().profileManager().syncOnTrigger(Trigger.Undefined).blockingFirst()
        seedRemoteConfig(app)
        internetOn()
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().also { screen = it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        MainNavigationController.postDirections(MainNavDirections.toProfile())
        val profile = idleUntil { (host.primaryNavigationFragment as? ProfileFragment)?.takeIf { it.view != null } }
        profile.mBinding.appBar.toolbar.menu.performIdentifierAction(R.id.menu_profile_edit_item, 0)

        val form = idleUntil { (host.primaryNavigationFragment as? ProfileEditFragment)?.takeIf { it.view != null } }
        val firstName = form.mBinding.beginEditTextProfileEditFirstname
        // the stored profile fills the form
        idleUntil { firstName.text.toString().takeIf { it == "Ada" } }
        firstName.setText("Adele")
        form.mBinding.toolbarLayout.toolbar.menu.performIdentifierAction(R.id.menu_profile_edit_save, 0)

        // the form closes and the profile shows the saved name
        idleUntil { (host.primaryNavigationFragment as? ProfileFragment)?.view?.let(::texts)?.takeIf { "Adele Lind" in it } }
        assertEquals("PUT /account.ws/accounts/100000004711", server.seen().last { it.startsWith("PUT") })
    }

    @Test
    fun aBusinessAccountWithoutBabyworldReadsThatItIsNotActive() {
        val app = RuntimeEnvironment.getApplication()
        // signed out, with a stored business profile that never joined Babyworld: the profile shows the stored one
        runBlocking {
            deps().accountManager().clearAccount()
            deps().profileDataStorage().syncWithDatabase(UserProfileDto(accountType = "B", amountSaved = 0f, redeemedCoupons = 0))
        }
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager()
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().also { screen = it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        MainNavigationController.postDirections(MainNavDirections.toProfile())
        val list = idleUntil { (host.primaryNavigationFragment as? ProfileFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // the Babyworld row comes right before the footer
        val row = idleUntil { list.adapter?.itemCount?.takeIf { it > 1 } } - 2
        list.scrollToPosition(row)
        val status = idleUntil { list.findViewHolderForAdapterPosition(row) as? RegisteredProfileViewAdapter.ProfileBabyweltViewHolder }
        assertEquals("Babyworld is not active.", status.itemView.findViewById<TextView>(R.id.amount_babyworld_box)!!.text.toString())
    }
}
