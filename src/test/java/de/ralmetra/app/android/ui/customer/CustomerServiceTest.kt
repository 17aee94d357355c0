/*
 * Drives the customer service screen the way a user reaches it: a login, a visit to the newsletter
 * screen so that its state is loaded, then the main screen on the More tab, whose customer service
 * row starts the screen. openFromMore builds the main activity, waits for the More fragment,
 * clicks the row and builds CustomerServiceActivity from the intent the main activity started. The
 * test then taps rows by adapter position and checks each started intent: links for the first two
 * rows, and mail intents carried inside EXTRA_INTENT for the next two.
 */
package de.ralmetra.app.android.ui.customer

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.EntryPointAccessors
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.more.MoreFragment
import de.ralmetra.app.android.ui.newsletter.NewsletterActivity
import de.ralmetra.app.android.ui.newsletter.NewsletterViewModel
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.nextStarted
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/** The customer service screen as the More tab opens it: its rows open the FAQ, the contact page and a feedback mail. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {

    /**
     * Built with the test instance, so the remote config is seeded and the notification permission
     * granted before any screen is created.
     */
    private val app = RuntimeEnvironment.getApplication().also {
        seedRemoteConfig(it)
        shadowOf(it).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    private fun openFromMore(): CustomerServiceActivity {
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        // Idles until the nav host's primary fragment is the More fragment; the safe cast yields
        // null while it is not there yet, which keeps idleUntil waiting.
        val more = idleUntil {
            (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? MoreFragment
        }
        idleUntil { more.requireView().findViewById<View>(R.id.customer_service) }.performClick()
        // nextStarted(main) is the intent the click made the main activity start; building the
        // activity from it opens the screen as the row would.
        return Robolectric.buildActivity(CustomerServiceActivity::class.java, nextStarted(main)).setup().get()
    }

    @Test
    fun rowsOpenFaqContactAndAFeedbackMail() {
        // a signed-in customer who has seen the newsletter screen, which loaded the newsletter state
        val accounts = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).accountManager()
        // The mail checks below expect the account 100000004711 and the newsletter status
        // NOT_SUBSCRIBED in the mail text.
        accounts.login("ada@example.org", "Sonne-2026").blockingGet()
        val newsletter = Robolectric.buildActivity(NewsletterActivity::class.java, NewsletterActivity.createIntent(app)).setup()
        val newsletterState = ViewModelProvider(newsletter.get())[NewsletterViewModel::class.java].state
        // Waits until the policy is present and the ralmetra part is no longer loading.
        idleUntil { newsletterState.value.takeIf { it.policy != null && !it.ralmetra.state.loading } }
        // The newsletter screen runs through pause, stop and destroy before the main screen is
        // opened.
        newsletter.pause().stop().destroy()

        val screen = openFromMore()
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        val shown = texts(screen.window.decorView)
        // The failure message lists every text shown, so a missing row label can be seen at once.
        listOf(R.string.settings_customer_action, R.string.customer_action_faq, R.string.customer_action_contact, R.string.customer_action_feedback,
            R.string.customer_action_report_bug, R.string.customer_action_rate).forEach { assertTrue(shown.toString(), app.getString(it) in shown) }

        // The row must already be bound at that position, or the !! fails; the intent returned is
        // the one the click started.
        fun tap(row: Int): Intent {
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.container)!!.performClick()
            return nextStarted(screen)
        }
        // Rows 0 and 1 carry their pages as the started intent's data.
        assertEquals(app.getString(R.string.faq_url), tap(0).dataString)
        assertEquals(app.getString(R.string.contact_url), tap(1).dataString)

        // Row 2's mail sits inside the started intent's EXTRA_INTENT.
        val mail = tap(2).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf(app.getString(R.string.rsm_service_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // the subject names the app's version, as the manifest gives it
        assertEquals("Feedback (app version 1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the end of the text is checked: the lines before the account line are free.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Account: 100000004711\nNewsletter: NOT_SUBSCRIBED"))
        // Row 3 mails the same address with the same tail; its subject is not checked.
        val problem = tap(3).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(app.getString(R.string.rsm_service_email)), problem.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(problem.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Account: 100000004711\nNewsletter: NOT_SUBSCRIBED"))
    }

    companion object {
        lateinit var server: AppServer
        /**
         * Started once per class, before any test, and pointed at by the app for every request.
         */
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
