package de.ralmetra.app.android.ui.account

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.account.RegistrationViewModel.RegistrationState
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.web.shared.RalmetraWebErrorDto
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Registration: completing an incomplete account's profile through RegistrationActivity's view model, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val dependencies get() = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)

    /** Signs in with the incomplete account, fills the form's names and sends the registration. */
    private fun register(firstName: String, lastName: String): RegistrationState {
        dependencies.accountManager().login("cleo@example.org", "Wolke-2026").blockingGet()
        // (RegistrationActivity's pages don't inflate yet: their layout ids are unpinned, see the notes; the login
        // screen that hands over to it holds the same Hilt view models)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        val viewModel = ViewModelProvider(screen)[RegistrationViewModel::class.java]
        viewModel.displayModel.apply { this.firstName = firstName; this.lastName = lastName; postalCode = "50667" }
        val states = viewModel.register(false)
        states.observeForever { }
        return idleUntil { states.value?.takeIf { it != RegistrationState.Waiting } }
    }

    @Test
    fun registeringMakesTheAccountAFullOneWithTheEnteredNames() {
        assertEquals(RegistrationState.Success, register("Cleo", "Sand"))

        val profile = dependencies.profileManager().getUserProfileAsync().blockingGet()!!
        assertEquals(listOf("P", "Cleo", "Sand", "50667"), listOf(profile.accountType.name, profile.firstName, profile.lastName, profile.zipCode))
    }

    @Test
    fun aMissingNameComesBackAsTheServersFieldError() {
        val state = register("Cleo", "") as RegistrationState.RegistrationFailure

        assertEquals("lastName", (state.fieldErrors!!.single() as RalmetraWebErrorDto).property)
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
