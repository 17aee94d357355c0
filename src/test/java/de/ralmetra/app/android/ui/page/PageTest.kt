/*
 * Checks PageFragment against an AppServer started once for the class, with the remote config
 * cleared after each test. open signs in the 4711 account and opens MainActivity on to_page,
 * passing the page path in the intent's "page" extra. Each test reads the fragment view model's
 * uiState through firstPageState. One case covers a known page's headline and one an unknown
 * page's failure. The rest cover a personalised page's highlight coupons and how they are marked
 * seen, the HTML components switch, and collecting a coupon with its confirmation.
 */
package de.ralmetra.app.android.ui.page

import de.ralmetra.android.htmlcomponents.HtmlComponent
import de.ralmetra.android.htmlcomponents.compat.HtmlCompat
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.system.composeNodes
import de.ralmetra.app.android.ui.system.composeTexts
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import de.ralmetra.app.android.ui.system.storeRemoteConfig
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.app.core.remoteconfig.impl.StoredRemoteConfig
import kotlin.time.Clock
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import kotlinx.coroutines.runBlocking
import de.ralmetra.app.android.ui.home.couponDto
import de.ralmetra.app.android.ui.home.storeCoupons
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.firstPageState
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.main.MainActivity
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

/** Generic app pages: PageFragment, opened with to_page, loads the CMS page its URL names from page.ws. */
@RunWith(RobolectricTestRunner::class)
class PageTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Runs after every test, including the two that store a config of their own, so the next test
     * does not start from a stored config.
     */
    @After fun forgetConfig() = forgetFetchedRemoteConfig()

    private fun open(page: String): PageFragment {
        signInAs4711()
        return openInMain(MainActivity.createIntentForTab(app, null, R.id.to_page).putExtra("page", page))
    }

    @Test
    fun pageUrlLoadsThatPagesSections() {
        // The cast makes any state other than Success fail the test with a ClassCastException.
        val state = firstPageState(open("/ratgeber/baby").viewModel.uiState) as PageUiState.Success

        assertEquals(listOf("Das erste Jahr mit Baby"), state.page.content.filterIsInstance<PageComponent.Headline>().map { it.text })
    }

    @Test
    fun aPageTheServerDoesNotKnowIsReportedAsNotFound() {
        val state = firstPageState(open("/ratgeber/gibt-es-nicht").viewModel.uiState)

        // The whole state is compared, so a Success or a Failure with another reason both fail.
        assertEquals(PageUiState.Failure(PageUiState.Failure.Reason.PAGE_NOT_FOUND), state)
    }

    @Test
    fun aPersonalisedPageShowsTheAccountsHighlightCoupons() {
        // Two coupons are stored but only c-101 is expected in the carousel, so the test shows
        // that the page picks from the stored coupons and does not list them all.
        storeCoupons(couponDto("c-101", "2400000001019", "10 % auf Pflege"), couponDto("c-102", "2400000001026", "2 für 1"))

        val page = open("/meine-coupons")
        val state = firstPageState(page.viewModel.uiState) as PageUiState.Success

        // the account's highlights (from its personalised content) pick c-101 of the stored coupons
        val carousel = state.page.content.single() as PageComponent.HighlightCouponsCarousel
        assertEquals(listOf("c-101"), carousel.coupons.map { it.id })
        // once its card has been on screen, the stored coupon is marked seen and kept (the coupons tab still lists it)
        val stored = idleWithClockUntil {
            composeNodes(page.requireView(), layout = true)
            // Reading the nodes on each try keeps the composition current while the wait repeats.
            // The list wrapper gives a non-null result even when the coupon is gone. A missing
            // coupon has hasBeenSeen null, and null != false is true, so [null] ends the wait and
            // the assertion below then fails on it.
            listOf(runBlocking { deps().couponManager().couponRepository.getCouponById("c-101") }).takeIf { it[0]?.hasBeenSeen != false }
        }
        assertEquals(true, stored.single()?.hasBeenSeen)
    }

    /** With the config's HTML components on, a page's text is parsed into HTML components and shown as Compose text. */
    @Test
    fun withHtmlComponentsOnAPagesTextShowsAsComposeText() {
        // The defaults are copied with useAndroidHtmlComponents on, so this is the only feature
        // that differs.
        storeRemoteConfig(app, StoredRemoteConfig(Clock.System.now(), RemoteConfig.defaults.let { it.copy(features = it.features.copy(useAndroidHtmlComponents = true)) }))
        val page = open("/startseite")

        // single() requires exactly one Text component, and the cast below fails if that text was
        // not parsed into components.
        val text = (firstPageState(page.viewModel.uiState) as PageUiState.Success).page.content.filterIsInstance<PageComponent.Text>().single().text
        // Body and Paragraph descend into their content, Text yields its string and any other kind
        // adds nothing. For example, Body[Paragraph[Text "a"], Image] gives ["a"].
        fun texts(component: HtmlComponent): List<String> = when (component) {
            is HtmlComponent.Body -> component.content.flatMap(::texts)
            is HtmlComponent.Paragraph -> component.content.flatMap(::texts)
            is HtmlComponent.Text -> listOf(component.content.text)
            else -> emptyList()
        }
        assertEquals(listOf("Cremes und Balsame für kalte Tage."), texts((text as HtmlCompat.Components).body))
        // The parsed sentence must also appear in the Compose texts, so the test covers rendering
        // as well as parsing.
        idleUntil { composeTexts(page.requireView()).takeIf { "Cremes und Balsame für kalte Tage." in it } }
    }

    /** A highlight coupon collected on a page goes into the wallet, which the page confirms in the design system's snackbar. */
    @Test
    fun aCouponCollectedOnAPageIsConfirmedInASuccessSnackbar() {
        storeCoupons(couponDto("c-101", "2400000001019", "10 % auf Pflege"))
        val page = open("/meine-coupons")
        // The result is ignored; the call only lets the page load before its nodes are searched.
        firstPageState(page.viewModel.uiState)

        // The search is depth-first, starting at the node itself, and returns the first node that
        // carries an OnClick action.
        fun clickable(node: SemanticsNode): SemanticsNode? = node.takeIf { SemanticsActions.OnClick in it.config } ?: node.children.firstNotNullOfOrNull(::clickable)
        val button = idleUntil { composeNodes(page.requireView(), layout = true).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "coupon_card_button" }?.let(::clickable) }
        val confirmation = app.getString(R.string.snack_bar_coupon_selected)
        // The confirmation is absent before the tap, so its appearance afterwards is caused by the
        // tap.
        assertEquals(false, confirmation in composeTexts(page.requireView()))
        button.config[SemanticsActions.OnClick].action!!.invoke()

        idleUntil { composeTexts(page.requireView()).takeIf { confirmation in it } }
        // The stored coupon's isInWallet flag confirms that the collection reached the repository,
        // not only the snackbar.
        assertEquals(true, runBlocking { deps().couponManager().couponRepository.getCouponById("c-101") }!!.isInWallet)
    }
}
