/*
 * Opens LandingPageFragment through MainActivity with the page's path as an intent extra, and
 * waits for the screen model's first state other than Loading. A path the server knows gives
 * Success with the page's components, and an unknown one gives Error with NOT_FOUND. Both tests
 * share one AppServer for the class, and each forgets the fetched remote config afterwards.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.business.repository.LandingPageRepository
import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import android.os.Looper
import org.junit.After
import org.junit.AfterClass
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/** Landing pages: LandingPageFragment loads the CMS landing page its URL names from content.ws and shows its components. */
@RunWith(RobolectricTestRunner::class)
class LandingPageTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun forgetConfig() = forgetFetchedRemoteConfig()

    private fun state(page: String): LandingPageUiState {
        // There is no tab and the destination is the landing page. The null is cast to String?
        // because a bare null would match several putExtra overloads.
        val intent = MainActivity.createIntentForTab(app, null, R.id.landing_page).putExtra("page", page).putExtra("previewKey", null as String?)
        // Publishes the sync manager, builds the activity and waits until the host's primary
        // fragment is a LandingPageFragment.
        val fragment = openInMain<LandingPageFragment>(intent)
        // an error reaches the screen after its animation's delay: the clock moves on while waiting
        return idleUntil {
            // Each try moves the paused main looper's clock on by 50 ms, so work posted with a
            // delay also runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Returns the first Success or Error.
            fragment.viewModel.uiState.value.takeIf { it != LandingPageUiState.Loading }
        }
    }

    @Test
    fun landingPageShowsItsTitleTextsAndDivider() {
        val page = (state("/aktion/advent") as LandingPageUiState.Success).landingPage

        assertEquals("Adventsaktion", page.navigationBar.title)
        // The second text has no title, so its pair starts with null. The list keeps the page's
        // order.
        assertEquals(listOf("24 Tage, 24 Überraschungen" to "Jeden Tag ein neuer Coupon in der App.", null to "Gültig bis 24.12. in allen Filialen."),
            page.content.filterIsInstance<LandingPageComponent.Text>().map { it.title to it.text })
        // Three parts: the two texts and one component of another type.
        assertEquals(3, page.content.size)
    }

    @Test
    fun aLandingPageTheServerDoesNotKnowIsReportedAsNotFound() {
        // The whole state is compared, not only its type.
        assertEquals(LandingPageUiState.Error(LandingPageRepository.Failure.NOT_FOUND), state("/aktion/gibt-es-nicht"))
    }
}
