package de.ralmetra.app.android.ui.babywelt

import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.babywelt.children.AddChildFragment
import de.ralmetra.app.android.ui.babywelt.children.BabyweltChildrenFragment
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.profile.ProfileFragment
import de.ralmetra.app.android.ui.profile.ProfileFragmentDirections
import de.ralmetra.app.android.ui.system.SingletonDependencies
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
import java.util.Date

/** Baby club job "manage children: add" as the app reaches it: the profile's children list, its add button, the add form. */
@RunWith(RobolectricTestRunner::class)
class ChildrenListTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val dependencies get() = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)

    @Test
    fun theChildrenListsButtonOpensTheFormWhoseChildIsAdded() {
        dependencies.accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        val nav = activity.navigationController.navController
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        nav.navigate(MainNavDirections.toProfile())
        idleUntil { screen() as? ProfileFragment }
        nav.navigate(ProfileFragmentDirections.ToBabyweltChildren())
        idleUntil { (screen() as? BabyweltChildrenFragment)?.view?.findViewById<android.view.View>(R.id.fab) }.performClick()

        val presenter = idleUntil { (screen() as? AddChildFragment)?.presenter }
        presenter.onExpectationChanged(false)
        presenter.model = presenter.model.copy(name = "Lio")
        presenter.onGenderSelected(Gender.MALE)
        presenter.setBirthDate(Date(System.currentTimeMillis() - 60L * 24 * 3600 * 1000))
        presenter.onSubmit()

        // saved: the form goes back to the list
        idleUntil { screen() as? BabyweltChildrenFragment }
        val children = dependencies.profileManager().getUserProfileAsync().blockingGet()!!.children
        assertEquals(listOf("Mia" to 1, "Lio" to 2), children.map { it.firstName to it.id }.sortedBy { it.second })
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
