package de.ralmetra.app.android.ui.account

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.business.account.LoginStatus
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
        // the incomplete account's login answers with its profile to be completed, signing nobody in
        assertEquals(LoginStatus.Status.USER_NOT_COMPLETE, dependencies.accountManager().login("cleo@example.org", "Wolke-2026").blockingGet().status)
        // (the view model as the login screen holds it; the pages themselves: RegistrationScreenTest)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        val viewModel = ViewModelProvider(screen)[RegistrationViewModel::class.java]
        // as the login hands the account over (its mail address and password) and the names page fills the model
        viewModel.prefill(null, "Wolke-2026", PrefillUserInfo(null, null, null, "cleo@example.org", "f", null))
        viewModel.displayModel.apply { this.firstName = firstName; postalCode = lastName; city = "50667" }
        val states = viewModel.register(false)
        states.observeForever { }
        return idleUntil { states.value?.takeIf { it != RegistrationState.Waiting } }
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
