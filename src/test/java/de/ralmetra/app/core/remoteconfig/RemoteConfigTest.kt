package de.ralmetra.app.core.remoteconfig

import com.google.firebase.provider.FirebaseInitProvider
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.system.nextStarted
import de.ralmetra.app.android.ui.system.storeRemoteConfig
import de.ralmetra.app.core.remoteconfig.impl.StoredRemoteConfig
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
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
import stubs.servers.app.AppServer

/** The start fetches the static remote config; its feature bits and overrides become the config every screen reads. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** A fetched config stays in the process's DataStore: each test starts from none, as a new install does. */
    @Before @After
    fun forgetFetchedConfig() = forgetFetchedRemoteConfig()

    @Test
    fun theStartsFetchedConfigSetsTheAppsFeatures() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java, SplashScreen.Intents.createIntent(app)).setup().get()
        nextStarted(splash)

        val config = runBlocking { splash.remoteConfigRepository.state.first() }

        // the server's config: feature bits 1 (promotion badge), overrides for reviews, the EAN limit and the event list
        assertEquals(true, config.features.isShowPromotionBadge)
        assertEquals(true, config.features.isProductReviewsEnabled)
        assertEquals(250L, config.searchProductEANLimit)
        assertEquals(listOf("purchase", "login"), config.dorsalinEventWhiteList)
        // what the config leaves out keeps its default
        assertEquals(RemoteConfig.defaults.babyweltMaxAgeInMonth, config.babyweltMaxAgeInMonth)
    }

    @Test
    fun aSubscribedFamilyAndFriendsCodeKeepsTheDigitalReceiptFlag() {
        val features = FamilyAndFriendsConfig.Features(null, null, null, null, null, isOrderHistoryEnabled = true, null, null, null, null)
        val code = RemoteConfig.FamilyAndFriendsCode("FREUNDE", null, null, "Willkommen", FamilyAndFriendsConfig(features, null, null, null, null, null, null, null))
        storeRemoteConfig(app, StoredRemoteConfig(Clock.System.now(), RemoteConfig.defaults.copy(
            features = RemoteConfig.defaults.features.copy(isDigibonEnabled = true), familyAndFriendsCodes = listOf(code))))
        val repository = deps().familyAndFriendsRepository()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java) // as a device creates it: the subscription sets an analytics property

        val config = runBlocking { repository.subscribe("FREUNDE"); repository.state.first() }

        // the code's features switch the order history on; the digital receipt button stays as the base config has it
        assertEquals(true, config.features.isOrderHistoryEnabled)
        assertEquals(true, config.features.isDigibonEnabled)
    }
}
