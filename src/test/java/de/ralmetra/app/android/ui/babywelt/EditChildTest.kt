package de.ralmetra.app.android.ui.babywelt

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.babywelt.children.BabyweltChildrenFragment
import de.ralmetra.app.android.ui.babywelt.children.EditChildActivity
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.profile.ProfileFragment
import de.ralmetra.app.android.ui.profile.ProfileFragmentDirections
import de.ralmetra.app.android.ui.system.SingletonDependencies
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
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/** Baby club job "manage children: edit": the children list's edit control opens the child's form, whose saved name reaches the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditChildTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun aChildsEditControlOpensTheFormWithItsNameAndTheChangedNameReachesTheService() {
        val app = RuntimeEnvironment.getApplication()
        val dependencies = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)
        dependencies.accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        val nav = main.navigationController.navController
        fun screen() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        nav.navigate(MainNavDirections.toProfile())
        idleUntil { screen() as? ProfileFragment }
        nav.navigate(ProfileFragmentDirections.ToBabyweltChildren())

        // Mia's row in the children list, and its edit control
        val list = idleUntil { (screen() as? BabyweltChildrenFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        val row = idleUntil { (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); list.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { v -> "Mia" in texts(v) } } }
        row.requireViewById<View>(R.id.image_edit).performClick()
        // the form's start (the main screen may start its legal notes' screen meanwhile, as after any sign-in)
        val started = idleUntil { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == EditChildActivity::class.java.name } }
        val form = Robolectric.buildActivity(EditChildActivity::class.java, started).setup().get()
        val name = form.window.decorView.requireViewById<EditText>(R.id.email_edittext)
        // the form shows the child's name once the screen has resumed
        assertEquals("Mia", idleUntil { name.text.toString().takeIf { it.isNotEmpty() } })

        name.setText("Mila")
        form.window.decorView.requireViewById<View>(R.id.save_button).performClick()
        idleUntil { form.takeIf { it.isFinishing } }
        assertEquals(true, "PUT /account.ws/accounts/100000004711/children/1" in server.seen())
        // the service's answer, as the app stores the child
        idleUntil { dependencies.profileManager().getUserProfileAsync().blockingGet()?.children?.map { it.id to it.firstName }?.takeIf { it == listOf(1 to "Mila") } }
    }
}
