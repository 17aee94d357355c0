package de.ralmetra.app.android.ui.login

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.nextStarted
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AccountArea
import stubs.servers.app.AppServer

/**
 * Forgot password and set a new one: the login screen's forgot-password screen asks the account stand-in to mail a
 * reset link; the link (ralmetra://action/redeemPasswordReset?token=...) given to the start opens the new-password
 * screen, which sets the new password with the link's token.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    private val app = RuntimeEnvironment.getApplication()
    private val onboarding get() = deps().onboardingController().preferences

    /** the splash waits for its maintenance check: a remote-config store that an earlier test left locked is replaced */
    @Before
    fun freshRemoteConfig() = forgetFetchedRemoteConfig()

    @After
    fun signOut() {
        runBlocking { deps().accountManager().clearAccount() }
        onboarding.edit().remove("first app start update").commit()
        forgetFetchedRemoteConfig()
    }

    @Test
    fun theMailedLinkSetsANewPassword() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        login.findViewById<EditText>(R.id.email_text_field)!!.setText("ada@example.org")
        login.findViewById<View>(R.id.forgot_password_button)!!.performClick()
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, nextStarted(login)).setup().get()
        assertEquals("ada@example.org", forgot.findViewById<EditText>(R.id.edt_email)!!.text.toString())
        assertEquals("Close", forgot.findViewById<View>(R.id.iv_close)!!.contentDescription)
        forgot.findViewById<View>(R.id.btn_submit)!!.performClick()
        idleUntil { forgot.isFinishing.takeIf { it } }
        val token = AccountArea.of(server).resetTokens.keys.single()

        // the link in the mail, given to the start (a returning user)
        onboarding.edit().putBoolean("first app start update", true).commit()
        signInAs4711()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ralmetra://action/redeemPasswordReset?token=$token")).setPackage(app.packageName)
        assertEquals(SplashScreen::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val splash = Robolectric.buildActivity(SplashScreen::class.java, link).setup().get()
        // the splash's screens come one by one (the first start in a JVM is slow)
        val opened = idleUntil(30) { shadowOf(splash).nextStartedActivity?.takeIf { it.component?.className == NewPasswordActivity::class.java.name } }

        val screen = Robolectric.buildActivity(NewPasswordActivity::class.java, opened).setup().get()
        screen.findViewById<EditText>(R.id.password)!!.setText("Mond-2027")
        screen.findViewById<View>(R.id.button)!!.performClick()

        val title = screen.findViewById<TextView>(R.id.title)!!
        assertEquals(app.getString(R.string.new_password_title_success), idleUntil { title.text.toString().takeIf { it != app.getString(R.string.new_password_title) } })
        // the form's group hides the password field once the result is shown
        assertEquals(View.GONE, screen.findViewById<View>(R.id.password)!!.visibility)
        assertEquals("Mond-2027", AccountArea.of(server).accounts.single { it.id == 100000004711 }.password)
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
