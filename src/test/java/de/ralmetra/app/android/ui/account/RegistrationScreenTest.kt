package de.ralmetra.app.android.ui.account

import android.os.Looper
import android.view.View
import android.widget.EditText
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.nextStarted
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.runBlocking
import stubs.servers.app.AppServer

/** Registration of an incomplete account from its login on RegistrationActivity's pages (names, interests), against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val dependencies get() = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)

    @Test
    fun theFilledPagesRegisterTheAccountAndRestartTheApp() {
        runBlocking { dependencies.accountManager().clearAccount() }
        seedRemoteConfig(app)
        // the login of an incomplete account hands it over to the registration: its profile and the password just entered
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        login.findViewById<EditText>(R.id.email_text_field)!!.setText("cleo@example.org")
        login.findViewById<EditText>(R.id.password_text_field)!!.setText("Wolke-2026")
        login.findViewById<View>(R.id.login_button)!!.performClick()
        val registration = nextStarted(login)
        assertEquals(RegistrationActivity::class.java.name, registration.component?.className)
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, registration).setup().get()
        // the pages listen once the screen's maintenance check has passed (it then joins the event bus)
        idleUntil { screen.takeIf { EventBus.getDefault().isRegistered(it) } }

        screen.findViewById<EditText>(R.id.registration_name_input)!!.setText("Cleo")
        screen.findViewById<EditText>(R.id.registration_lastname_input)!!.setText("Sand")
        screen.findViewById<EditText>(R.id.zipcode_input)!!.setText("50667")
        // the control that goes on says so
        assertEquals(app.getString(R.string.ralmetra_toolbar_continue), screen.findViewById<View>(R.id.toolbar_right_icon)!!.contentDescription)
        screen.findViewById<View>(R.id.toolbar_right_icon)!!.performClick()
        // a device draws the pager's scroll to the next page frame by frame (Robolectric draws none), telling its listeners
        val pager = screen.viewPagerController.viewPager
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); pager.computeScroll(); pager.takeIf { it.scrollX >= it.width } }
        screen.findViewById<View>(R.id.toolbar_right_icon)!!.performClick()

        assertEquals(SplashScreen::class.java.name, nextStarted(screen).component?.className)
        val saved = dependencies.profileManager().getUserProfileAsync().blockingGet()!!
        assertEquals(listOf("P", "Cleo", "Sand", "50667"), listOf(saved.accountType.name, saved.firstName, saved.lastName, saved.zipCode))
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
