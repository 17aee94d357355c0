/*
 * Drives the rating prompt the way the main screen opens it. prompt() seeds the rating
 * controller's preferences so that the prompt is due, and starts MainActivity on the MORE tab. It
 * takes the activity the main screen starts and builds it as AppRatingActivity. The tests click
 * the prompt's buttons and check the same preferences and the intents started. Field order
 * matters: app is set up first, seeding remote config, resuming the compose dispatcher and
 * granting notification permission, before preferences is read.
 */
package de.ralmetra.app.android.ui.rating

import android.content.Intent
import android.widget.TextView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.nextStarted
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import de.ralmetra.app.web.account.model.AccountDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rating prompt as the main screen opens it once enough rating events were counted, and its buttons. */
@RunWith(RobolectricTestRunner::class)
class AppRatingTest {

    /**
     * Runs once per test instance, ahead of the preferences field below.
     */
    private val app = RuntimeEnvironment.getApplication().also {
        seedRemoteConfig(it)
        resumeComposeDispatcher()
        shadowOf(it).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }
    private val preferences = deps().appRatingController().preferences

    /**
     * Stores 3 counted events and a next-show time of 0, long past, so the main screen opens the
     * prompt; shownBefore becomes the stored show count.
     */
    private fun prompt(shownBefore: Int): AppRatingActivity {
        preferences.edit().putInt("app rating events count", 3).putLong("app rating show next time", 0L)
            .putInt("app rating show count", shownBefore).commit()
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup()
        // The intent the main screen started is the prompt's; main is then torn down so that only
        // the prompt remains.
        val intent = nextStarted(main.get())
        main.pause().stop().destroy()
        return Robolectric.buildActivity(AppRatingActivity::class.java, intent).setup().get()
    }

    @Test
    fun laterPutsThePromptOffAndRatingOpensTheStoreForGood() {
        val first = prompt(shownBefore = 0)
        val shown = texts(first.window.decorView)
        listOf(R.string.app_rating_title, R.string.app_rating_rate, R.string.app_rating_feedback, R.string.app_rating_later)
            .forEach { assertTrue(shown.toString(), app.getString(it) in shown) }

        first.laterButton.performClick()
        assertTrue(first.isFinishing)
        assertEquals(1, preferences.getInt("app rating show count", 0))
        // Later resets the counted events to 0, so the prompt waits for new ones.
        assertEquals(0, preferences.getInt("app rating events count", -1))
        // 9 × 86,400,000 ms is nine days, so the next showing lies more than nine days ahead.
        assertTrue(preferences.getLong("app rating show next time", 0L) > System.currentTimeMillis() + 9 * 86_400_000L)

        val third = prompt(shownBefore = 2)
        // After two earlier showings, the later button reads as quit instead.
        assertEquals(app.getString(R.string.app_rating_quit), third.findViewById<TextView>(R.id.app_rating_later)!!.text.toString())
        third.rateButton.performClick()
        val store = nextStarted(third)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=de.ralmetra.app.android", store.dataString)
        // Long.MAX_VALUE as next time means the prompt never comes due again.
        assertEquals(Long.MAX_VALUE, preferences.getLong("app rating show next time", 0L))
    }

    @Test
    fun feedbackMailsTheServiceWithTheVersionAndTheNewsletterState() {
        // a signed-in customer whose newsletter state the newsletter screen has stored
        runBlocking {
            // The first field is the account number that the mail's text ends with below.
            deps().accountDataStorage().setAccount(AccountDto("100000004711", "ah-100000004711", "cp-100000004711", "ad-100000004711"))
            deps().accountInfo().saveNewsletterStatus("SUBSCRIBED")
        }
        val prompt = prompt(shownBefore = 0)
        prompt.feedbackButton.performClick()

        // The started intent wraps the mail intent in EXTRA_INTENT; the !! fails if it is absent.
        val mail = nextStarted(prompt).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(app.getString(R.string.rsm_service_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Feedback on the app (app version "))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Account: 100000004711\nNewsletter: SUBSCRIBED"))
    }
}
