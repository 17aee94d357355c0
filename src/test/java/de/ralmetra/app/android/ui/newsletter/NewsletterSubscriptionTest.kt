/*
 * Checks that NewsletterActivity's general newsletter switch subscribes and unsubscribes a
 * signed-in customer, using an AppServer shared by the whole class and started before any test.
 * Each test signs in through the account manager, builds the activity and waits in open until the
 * view model holds the policy and both newsletter states. It then taps the switch through its
 * semantics node and waits for the state to settle, off loading and at the expected value. Last,
 * it reads the account's newsletter field from the server's account area.
 */
package de.ralmetra.app.android.ui.newsletter

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.composeNodes
import de.ralmetra.app.android.ui.system.idleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AccountArea
import stubs.servers.app.AppServer

/** Newsletter subscribe / unsubscribe with NewsletterActivity's switch for a signed-in customer, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsletterSubscriptionTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only open assigns this, so tapRalmetraSwitch works only after open; called first, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screen: NewsletterActivity

    /** Signs in, opens the screen and waits until both states and the newsletter's policy are loaded. */
    private fun open(mail: String, password: String): NewsletterViewModel {
        // blockingGet holds the test until the login completes, so the screen below is built for
        // the signed-in account.
        EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).accountManager().login(mail, password).blockingGet()
        screen = Robolectric.buildActivity(NewsletterActivity::class.java, NewsletterActivity.createIntent(app)).setup().get()
        val viewModel = ViewModelProvider(screen)[NewsletterViewModel::class.java]
        // takeIf yields null until the policy is present and neither switch is loading, so the
        // wait covers both states and the policy.
        idleUntil { viewModel.state.value.takeIf { it.policy != null && !it.ralmetra.state.loading && !it.babywelt.state.loading } }
        return viewModel
    }

    /** Taps the screen's newsletter switch (its rows draw their art with painterResource). */
    private fun tapRalmetraSwitch() = idleUntil {
        // The node list is re-read on each try, so the wait ends once the tagged switch is
        // composed; if it has no OnClick action, the `!!` below fails the test.
        composeNodes(screen.window.decorView, layout = true).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "ralmetra_newsletter_switch" }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun subscribingWithTheNewsletterPolicyTurnsTheSwitchOn() {
        val viewModel = open("ada@example.org", "Sonne-2026")
        // The `!!` cannot fail here, because open waited for a non-null policy.
        val policy = viewModel.state.value.policy!!
        // the baby club member's club newsletter is on, the general one off
        assertEquals(listOf(false, true), listOf(viewModel.state.value.ralmetra.state.checked, viewModel.state.value.babywelt.state.checked))
        assertEquals("Ja, ich möchte den Newsletter per E-Mail erhalten.", policy.description)

        tapRalmetraSwitch()

        // The switch first goes into loading; only a finished and checked state ends the wait, so
        // a half-done request does not pass.
        idleUntil { viewModel.state.value.ralmetra.state.takeIf { !it.loading && it.checked } }
        assertEquals("subscribed", AccountArea.of(server).accounts.first { it.id == 100000004711 }.newsletter)
    }

    @Test
    fun unsubscribingTurnsTheSwitchOff() {
        val viewModel = open("ben@example.org", "Regen-2026")
        assertEquals(true, viewModel.state.value.ralmetra.state.checked)

        tapRalmetraSwitch()

        idleUntil { viewModel.state.value.ralmetra.state.takeIf { !it.loading && !it.checked } }
        // The record is matched by the password used to sign in, so the check reads the signed-in
        // customer's row.
        assertEquals("not_subscribed", AccountArea.of(server).accounts.first { it.password == "Regen-2026" }.newsletter)
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
