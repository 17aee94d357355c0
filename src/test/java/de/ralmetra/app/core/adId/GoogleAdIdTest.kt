package de.ralmetra.app.core.adId

import android.content.Intent
import android.os.Looper
import android.view.View
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.LastAdMeRequest
import de.ralmetra.app.android.business.lastAdMeRequestStore
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import de.ralmetra.app.android.ui.tracking.TrackingActivity
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.impl.dataStore
import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.app.web.account.model.AdMeRequestDto
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/**
 * The ad id (GoogleAdIdImpl, consent-gated): without the user's consent to the advertising-id service no id is exposed,
 * and the account's AdMe setting is reported off to the account API once the tracking question is answered.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleAdIdTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The consent, the last AdMe request and the account live in process-wide DataStores: none comes in or goes out. */
    @Before
    @After
    fun forget() = runBlocking<Unit> {
        app.dataStore.updateData { Consent(persistentMapOf()) }
        app.lastAdMeRequestStore.updateData { LastAdMeRequest() }
        deps().accountInfo().store.clear()
    }

    @Test
    fun withoutTheAdIdConsentAdMeIsReportedOff() {
        runBlocking { deps().accountDataStorage().setAccount(AccountDto("100000004711", "ah-100000004711", "cp-100000004711", "ad-100000004711")) }
        // the consent screen's decision: the advertising-id service refused
        runBlocking { app.dataStore.updateData { Consent(persistentMapOf(Consent.ServiceId("bt_jt1NyYZ29ex") to Consent.State.NOT_GRANTED)) } }

        val screen = Robolectric.buildActivity(TrackingActivity::class.java, Intent(app, TrackingActivity::class.java)).setup()
        try {
            screen.get().findViewById<View>(R.id.reject_button)!!.performClick()

            val sent = idleUntil { runBlocking { app.lastAdMeRequestStore.data.first() }.request }
            assertEquals(AdMeRequestDto("ah-100000004711", "", false), sent)
            assertTrue(server.seen().toString(), "POST /account.ws/accounts/100000004711/adMe" in server.seen())
        } finally {
            // Compose's last dispatch runs before the test's looper goes (a dropped one would stall later compositions)
            screen.pause().stop().destroy()
            resumeComposeDispatcher()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
