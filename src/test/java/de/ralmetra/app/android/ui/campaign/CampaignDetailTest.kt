package de.ralmetra.app.android.ui.campaign

import android.os.Looper
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.campaign.CampaignDetailViewModel.CampaignViewState
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigationToCampaignDetails
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.web.account.model.UserProfileDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import android.view.View
import android.widget.CompoundButton
import de.ralmetra.app.android.ui.coupon.seen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import stubs.servers.app.AppServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import de.ralmetra.app.android.ui.system.assertOneUnderAnother
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.splash.SplashScreenViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentFactory
import android.net.Uri

/** Campaign jobs "campaign details" and "subscribing": the details screen as the campaign link or a campaign row opens it (by its id). */
@RunWith(RobolectricTestRunner::class)
class CampaignDetailTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    // Picasso's provider, which a device creates from the manifest at the start (the host creates none)
    private val app = RuntimeEnvironment.getApplication().also { Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) }

    private fun openDetails(activity: MainActivity, id: Long): CampaignViewState? {
        activity.navigationController.navController.navigationToCampaignDetails(id)
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as CampaignDetailFragment
        // profile and campaign are read from the app's database off the main thread
        return idleUntil { fragment.viewModel.viewState.value?.takeIf { it !is CampaignViewState.Loading } }
    }

    @Test
    fun detailsFailToLoadWithoutProfileAndForACampaignNotOnTheDevice() {
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = seedRemoteConfig(app).let { Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get() }

        assertTrue(openDetails(activity, 7L) is CampaignViewState.LoadingFailed)

        runBlocking {
            EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).profileDataStorage()
                .syncWithDatabase(UserProfileDto(accountType = "P", amountSaved = 0f, redeemedCoupons = 0))
        }
        assertTrue(openDetails(activity, 7L) is CampaignViewState.LoadingFailed)
    }

    @Test
    fun theFragmentManagerCanRecreateTheOlderSubscribeSheet() {
        // what the fragment manager does after a rotation or a process restore while the older details screen's sheet is open
        val recreated = FragmentFactory().instantiate(javaClass.classLoader!!, de.ralmetra.app.android.campaign.CampaignSubscribeDialogFragment::class.java.name)
        assertTrue(recreated is de.ralmetra.app.android.campaign.CampaignSubscribeDialogFragment)
    }

    @After
    fun signOut() = runBlocking { deps().accountManager().clearAccount() }

    @Test
    fun aCampaignLinkOpensTheCampaignsDetailsWhereTakingPartJoinsIt() {
        signIn(server)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the host runs none)
        // the link as the splash screen's handler follows it: it syncs the campaigns, then opens their details
        val splash = Robolectric.buildActivity(SplashScreen::class.java, SplashScreen.Intents.createIntent(app)).create().get()
        val handler = ViewModelProvider(splash)[SplashScreenViewModel::class.java].deeplinkHandler
        assertTrue(handler.resolveUri(splash, Uri.parse("ralmetra://campaign/detail?id=301")).blockingGet())

        val details = openInMain<CampaignDetailFragment>(shadowOf(splash).nextStartedActivity)
        idleUntil { texts(details.requireView()).takeIf { "Care week" in it } }
        val progress = details.requireView().findViewById<View>(R.id.progress)!!
        assertEquals(View.GONE, progress.visibility)

        // not joined yet: the header's button takes part, after the legal texts are accepted in the sheet
        details.requireView().findViewById<View>(R.id.info_button)!!.performClick()
        val sheet = idleUntil { (details.childFragmentManager.findFragmentByTag("subscribeCampaign") as? CampaignSubscribeDialogFragment)?.view }
        // its text links the campaign's participation conditions and privacy policy
        val legals = sheet.findViewById<android.widget.TextView>(R.id.legals_text)!!.text as android.text.Spanned
        assertEquals(2, legals.getSpans(0, legals.length, android.text.style.ClickableSpan::class.java).size)
        sheet.findViewById<CompoundButton>(R.id.accept_checkbox)!!.isChecked = true
        sheet.findViewById<View>(R.id.subscribe_button)!!.performClick()

        val joined = idleUntil { details.requireView().findViewById<View>(R.id.progress)?.takeIf { it.visibility == View.VISIBLE } }
        assertTrue("POST /campaign.ws/join" in server.seen())
        // its progress (nothing bought since it started, 20 EUR to go) reads one line under another: value, goal, bar, what is left
        val parts = listOf(R.id.label_progress_value, R.id.label_progress_label, R.id.progress_bar, R.id.label_progress_description)
            .map { joined.findViewById<View>(it)!! }
        assertEquals(listOf("0.00 €", "of 20.00 €", "20.00 € more for your coupon"), parts.filterIsInstance<android.widget.TextView>().map { it.text.toString() })
        assertOneUnderAnother(parts)
    }
}
