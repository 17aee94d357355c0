package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/**
 * Search job against the commerce stand-in: the suggestions the search screen offers are the catalogue's terms that
 * hold what is typed.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSearchTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun suggestionsAreTheCatalogueTermsHoldingWhatIsTyped() {
        val fragment = openInMain<SearchFragment>(MainActivity.createIntentForTab(app, null, de.ralmetra.app.android.R.id.to_search))

        fragment.viewModel.updateSuggestions("shamp")

        val state = idleUntil { fragment.viewModel.suggestionsResults.value?.takeIf { it.suggestions.isNotEmpty() || it.isFailure } }
        assertEquals(listOf("Kamille Shampoo 300 ml", "Repair Shampoo 250 ml"), state.suggestions.map { it.value })
    }
}
