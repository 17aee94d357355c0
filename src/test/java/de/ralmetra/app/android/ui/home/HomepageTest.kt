package de.ralmetra.app.android.ui.home

import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.PageUiState
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/** Start tab job: the main screen opens on the CMS homepage (HomepageFragment), whose page comes from page.ws. */
@RunWith(RobolectricTestRunner::class)
class HomepageTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun forgetConfig() = forgetFetchedRemoteConfig()

    @Test
    fun startTabShowsTheSectionsOfTheServersHomepage() {
        signInAs4711()
        val fragment = openInMain<HomepageFragment>(openTab(Tab.START))

        // the homepage gives the salutation and names its content page (/startseite), whose sections follow
        val page = (firstPageState(fragment.viewModel.uiState) as PageUiState.Success).page

        assertEquals("Schön, dass du da bist", page.title)
        assertEquals(listOf("Winterpflege für die ganze Familie", "Angebote der Woche"),
            page.content.filterIsInstance<PageComponent.Headline>().map { it.text })
        assertEquals(4, page.content.size)
    }
}
