package de.ralmetra.app.android.ui.profile

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.LoginStatus
import de.ralmetra.app.android.ui.account.PasswordView
import de.ralmetra.app.android.ui.startup.SyncManagerInitializer
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.nextStarted
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.melvafen.melvafen_android_sdk.base.TestKeyStoreProvider
import de.melvafen.melvafen_android_sdk.base.provider.init.MelvafenInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.servers.app.AppServer

/** Profile job "delete the account": DeleteAccountActivity, confirm page then password page, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    private val hostHandler = Thread.getDefaultUncaughtExceptionHandler()

    // the start's sync initializer, as androidx.startup runs it on a device (the screen syncs on resume), and the
    // receipts SDK's provider, which the manifest starts (the logout after a deletion signs out of that SDK too)
    private val app = RuntimeEnvironment.getApplication().also {
        SyncManagerInitializer().create(it)
        seedRemoteConfig(it)
        TestKeyStoreProvider.install()
        Robolectric.setupContentProvider(MelvafenInitProvider::class.java)
    }

    /** The SDK's provider installs its crash handler; the host's comes back after each test. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(hostHandler)

    /**
     * The screens opened: paused at each test's end, as leaving them does, which disposes their sync on resume (still
     * running, it would write its sync times into the process-wide key-value store after the next test has cleared it).
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<DeleteAccountActivity>>()

    @After
    fun leaveScreens() = screens.forEach { it.pause() }

    private val dependencies get() = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)

    /** Opens the screen (the device online) and confirms, which turns the pager to the password page. */
    private fun openPasswordPage(): DeleteAccountActivity {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, android.content.Intent(app, DeleteAccountActivity::class.java)).setup().also { screens += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        page(activity, R.id.button_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.pager)!!.currentItem)
        return activity
    }

    /** The view [id] on the pager's pages (the activity's layout holds views of the same ids outside the pager). */
    private fun page(activity: DeleteAccountActivity, id: Int): View =
        idleUntil { activity.findViewById<ViewPager2>(R.id.pager)!!.findViewById<View>(id) }

    /** Signs in, opens the password page and deletes with the password. */
    private fun delete(password: String): DeleteAccountActivity {
        // the process keeps the key-value store across tests: an earlier test's sync times would let this screen's sync skip
        runBlocking { dependencies.accountInfo().store.clear() }
        dependencies.accountManager().login("ben@example.org", "Regen-2026").blockingGet()
        val activity = openPasswordPage()
        // the screen's sync on resume has fetched the profile before the customer deletes (unless an earlier test's app,
        // still syncing, has stamped the profile fresh in the process-wide key-value store meanwhile: then it skips it)
        runCatching { idleUntil(5) { seen("GET /account.ws/accounts/100000004712").takeIf { it > 0 } } }
        // typed into the page's one password field
        (page(activity, R.id.input) as android.widget.EditText).setText(password)
        page(activity, R.id.button_delete).performClick()
        return activity
    }

    /** How often the server has seen the request (its handler thread adds to the list under the server's lock). */
    private fun seen(request: String) = synchronized(server) { server.received.count { it == request } }

    @Test
    fun deletingWithThePasswordRemovesTheAccountAtTheServer() {
        val deletes = seen("DELETE /account.ws/accounts/100000004712")
        val activity = delete("Regen-2026")

        // the app signs out and opens the login screen (among the screens started meanwhile: an earlier test's app may
        // still start one late, as its maintenance check ends)
        idleUntil { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name } }
        assertTrue(seen("DELETE /account.ws/accounts/100000004712") > deletes)
        runBlocking { assertNull(dependencies.accountInfo().getData()) }
        // the server no longer knows the account: signing in with it is refused
        assertEquals(LoginStatus.Status.FAILED, dependencies.accountManager().login("ben@example.org", "Regen-2026").blockingGet().status)
    }

    @Test
    fun theProfileFooterSaysWhatEachButtonDoesAndOpensTheDeletion() {
        dependencies.accountManager().login("ben@example.org", "Regen-2026").blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup()
        try {
            val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            MainNavigationController.postDirections(MainNavDirections.toProfile())
            val list = idleUntil { (host.primaryNavigationFragment as? ProfileFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            val last = idleUntil { list.adapter?.itemCount?.takeIf { it > 1 } } - 1
            list.scrollToPosition(last)
            val footer = idleUntil { list.findViewHolderForAdapterPosition(last) as? RegisteredProfileViewAdapter.ProfileFooterViewHolder }.itemView

            // the button that asks to log out, and the one that opens the deletion
            assertEquals(listOf("Log out", "Delete account"), listOf(R.id.delete_button, R.id.logout_button).map { footer.requireViewById<TextView>(it).text.toString() })
            footer.requireViewById<View>(R.id.logout_button).performClick()
            assertEquals(DeleteAccountActivity::class.java.name, nextStarted(main.get()).component?.className)
        } finally {
            main.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheAccountStays() {
        val activity = delete("Regen-2025")

        // the dialog tells the customer that the password was wrong
        assertEquals("Wrong password", idleUntil { ShadowDialog.getLatestDialog() }.findViewById<TextView>(R.id.alertTitle)?.text?.toString())
        assertTrue(page(activity, R.id.button_delete).isEnabled)
        runBlocking { assertEquals("100000004712", dependencies.accountInfo().getData()?.accountId) }
    }

    @Test
    fun deletingWithoutPasswordOnlyShowsTheGeneralError() {
        val activity = openPasswordPage()
        val sent = seen("DELETE /account.ws/accounts/100000004712")

        page(activity, R.id.button_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.error_general), ShadowToast.getTextOfLatestToast())
        assertEquals(sent, seen("DELETE /account.ws/accounts/100000004712"))
    }

    @Test
    fun deletingWithoutStoredAccountFailsBeforeTheRequestAndUnlocksThePage() {
        runBlocking { dependencies.accountManager().clearAccount() }
        val activity = openPasswordPage()
        (page(activity, R.id.password_view) as PasswordView).setPassword("secret-1")

        val delete = page(activity, R.id.button_delete)
        delete.performClick()
        // the request's Single fails on the app's IO thread; the page is unlocked when the Error state arrives
        idleUntil { delete.takeIf { it.isEnabled } }

        assertNull(shadowOf(activity).nextStartedActivity)
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
