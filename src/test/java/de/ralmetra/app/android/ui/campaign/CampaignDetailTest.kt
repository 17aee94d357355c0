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
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import stubs.servers.app.AppServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig

/** Campaign job "campaign details": the details screen as a campaign row opens it (by its id). */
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
        val activity = seedRemoteConfig(app).let { Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get() }

        assertTrue(openDetails(activity, 7L) is CampaignViewState.LoadingFailed)

        runBlocking {
            EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).profileDataStorage()
                .syncWithDatabase(UserProfileDto(accountType = "P", amountSaved = 0f, redeemedCoupons = 0))
        }
        assertTrue(openDetails(activity, 7L) is CampaignViewState.LoadingFailed)
    }
}
