package de.ralmetra.app.android.ui.newsletter

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.models.legals.AcceptedPolicy
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Newsletter subscribe / unsubscribe on NewsletterActivity for a signed-in customer, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsletterSubscriptionTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs in, opens the screen and waits until both states and the newsletter's policy are loaded. */
    private fun open(mail: String, password: String): NewsletterViewModel {
        EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).accountManager().login(mail, password).blockingGet()
        val screen = Robolectric.buildActivity(NewsletterActivity::class.java, NewsletterActivity.createIntent(app)).setup().get()
        val viewModel = ViewModelProvider(screen)[NewsletterViewModel::class.java]
        idleUntil { viewModel.state.value.takeIf { it.policy != null && !it.ralmetra.state.loading && !it.babywelt.state.loading } }
        return viewModel
    }

    @Test
    fun subscribingWithTheNewsletterPolicyTurnsTheSwitchOn() {
        val viewModel = open("ada@example.org", "Sonne-2026")
        val policy = viewModel.state.value.policy!!
        // the baby club member's club newsletter is on, the general one off
        assertEquals(listOf(false, true), listOf(viewModel.state.value.ralmetra.state.checked, viewModel.state.value.babywelt.state.checked))
        assertEquals("Ja, ich möchte den Newsletter per E-Mail erhalten.", policy.description)

        viewModel.onRalmetraSubscribe(AcceptedPolicy(Legals.Type.NEWSLETTER, policy.containerId!!, policy.version))

        idleUntil { viewModel.state.value.ralmetra.state.takeIf { !it.loading } }
        assertEquals(true, viewModel.state.value.ralmetra.state.checked)
    }

    @Test
    fun unsubscribingTurnsTheSwitchOff() {
        val viewModel = open("ben@example.org", "Regen-2026")
        assertEquals(true, viewModel.state.value.ralmetra.state.checked)

        viewModel.onRalmetraUnsubscribe()

        idleUntil { viewModel.state.value.ralmetra.state.takeIf { !it.loading } }
        assertEquals(false, viewModel.state.value.ralmetra.state.checked)
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
