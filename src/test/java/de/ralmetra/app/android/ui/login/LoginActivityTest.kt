package de.ralmetra.app.android.ui.login

import android.view.View
import android.widget.EditText
import de.ralmetra.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The login screen as the splash screen and the cart start it. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun plainLoginShowsTheFormAlone() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        val root = screen.window.decorView

        assertEquals(listOf(true, true, false, false, false), listOf(R.id.input, R.id.login_button_view, R.id.back_view, R.id.info_view, R.id.footer_view).map { root.shown(it) })
    }

    @Test
    fun withAnAAccountTheButtonHandsOverToTheA2aLogin() {
        val intent = LoginActivity.createIntent(app, withBackNavigation = true, aAccountAllowed = true)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val root = screen.window.decorView
        assertEquals(listOf(true, true, true), listOf(R.id.back_view, R.id.info_view, R.id.footer_view).map { root.shown(it) })
        // the way on without an account shows its word (a wordless view of no height could not be tapped)
        assertEquals(app.getString(R.string.skip_registration_continue), root.findViewById<android.widget.TextView>(R.id.info_view)!!.text.toString())

        root.findViewById<View>(R.id.login_button_view)!!.performClick()

        assertEquals(LoginActivityOld::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun loginWaitsForBothFieldsAndForgotPasswordTakesTheEmail() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        val login = screen.findViewById<View>(R.id.login_button)!!
        assertEquals(false, login.isEnabled)
        // the bottom "Log in" with both fields empty sends no login, so no "Login failed" shows
        screen.findViewById<View>(R.id.login_button_view)!!.performClick()
        // (a login would answer within this: the app's servers are not reachable here)
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(false, screen.window.decorView.shown(R.id.login_error))

        screen.findViewById<EditText>(R.id.email_text_field)!!.setText("ada@example.org")
        assertEquals(false, login.isEnabled)
        screen.findViewById<EditText>(R.id.password_text_field)!!.setText("secret")
        assertEquals(true, login.isEnabled)

        screen.findViewById<View>(R.id.forgot_password_button)!!.performClick()
        val forgot = shadowOf(screen).nextStartedActivity
        assertEquals(ForgotPasswordActivity::class.java.name, forgot.component?.className)
        assertEquals("ada@example.org", forgot.getStringExtra("email"))
    }
}
