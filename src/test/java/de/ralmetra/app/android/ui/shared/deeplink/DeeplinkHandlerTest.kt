package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Intent
import android.net.Uri
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.android.controller.ActivityController
import de.ralmetra.app.android.ui.home.publishSyncManager
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.newsletter.NewsletterActivity
import de.ralmetra.app.android.ui.settings.SettingsActivity
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.splash.SplashScreenViewModel
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.CouponDetailsFragment
import de.ralmetra.app.android.ui.coupon.CouponsFragment
import de.ralmetra.app.android.ui.coupon.CouponsFragmentArgs
import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.ui.cart.CartFragment
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFragment
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusFragment
import de.ralmetra.app.android.ui.profile.ProfileEditFragment
import de.ralmetra.app.android.ui.profile.ProfileFragment
import de.ralmetra.app.android.ui.page.PageFragment
import de.ralmetra.app.android.ui.home.firstPageState
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.feature.pages.ui.PageUiState
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.android.ui.babywelt.children.BabyweltChildrenFragment
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.ui.shopping.OCShoppingFragment
import de.ralmetra.app.android.ui.shopping.ShoppingListFragment
import de.ralmetra.app.android.ui.wallet.WalletFragment
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.product.ProductDetailsFragment
import de.ralmetra.app.android.ui.product.ProductDetailsViewModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.purchases.PurchasesFragment
import de.ralmetra.app.android.ui.search.ProductSearchResultFragment
import de.ralmetra.app.android.ui.search.SearchOption
import de.ralmetra.app.android.ui.search.SearchResultItem
import de.ralmetra.app.android.ui.system.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.servers.app.AppServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ralmetra://… links through the DeeplinkHandler of the app's graph (as the splash screen's view model holds it). */
@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** No account and no fetched remote config (a page's or tab's check fetches one) stay for later tests. */
    @After
    fun signOut() {
        runBlocking { deps().accountManager().clearAccount() }
        forgetFetchedRemoteConfig()
    }

    private val splash = Robolectric.buildActivity(SplashScreen::class.java, SplashScreen.Intents.createIntent(RuntimeEnvironment.getApplication())).create().get()
    private val handler = ViewModelProvider(splash)[SplashScreenViewModel::class.java].deeplinkHandler

    /**
     * Resolves the link as the splash does, on the io scheduler while the main looper runs (a blocking wait on the main
     * thread can deadlock a lookup that needs it).
     */
    private fun open(link: String): Boolean {
        val result = AtomicReference<Boolean>()
        handler.resolveUri(splash, Uri.parse(link)).subscribeOn(Schedulers.io()).subscribe(result::set) { result.set(false) }
        return idleUntil { result.get() }
    }
    /** The main screen's intent that the link started (the screens a test opens may start others meanwhile: Robolectric keeps one queue). */
    private fun nextLink(): Intent =
        generateSequence { shadowOf(splash).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }

    private fun mainScreen(intent: Intent): ActivityController<MainActivity> {
        publishSyncManager()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** The screen the main screen shows, once it is there. */
    private inline fun <reified F : Fragment> ActivityController<MainActivity>.shows(): F {
        val host = get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return idleUntil { host.childFragmentManager.primaryNavigationFragment as? F }
    }

    @Test
    fun linksOpenTheirScreens() {
        assertEquals(true, open("ralmetra://more"))
        val more = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, more.component?.className)
        assertEquals(R.id.more_tab, more.getIntExtra("selected_tab_id", 0))

        assertEquals(true, open("ralmetra://settings"))
        assertEquals(SettingsActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertEquals(true, open("ralmetra://settings/newsletters"))
        assertEquals(NewsletterActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun unknownHostsSchemesAndPathsOpenNothing() {
        assertEquals(false, open("ralmetra://nowhere"))
        assertEquals(false, open("https://more"))
        assertEquals(false, open("ralmetra://settings/nowhere"))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aProductLinkOpensTheProductsDetailsInTheShoppingTab() {
        signIn(server)
        assertEquals(true, open("ralmetra://product?ean=4066447000011"))
        val link = shadowOf(splash).nextStartedActivity
        assertEquals(R.id.shopping_tab, link.getIntExtra("selected_tab_id", 0))

        val details = openInMain<ProductDetailsFragment>(link)
        assertEquals("4066447000011", details.requireArguments().getString("ean"))
        // the product as the product service describes it, in the screen's state
        val viewModel = ViewModelProvider(details)[ProductDetailsViewModel::class.java]
        assertEquals("Kamille Shampoo 300 ml", idleUntil { (viewModel.state.value as? UiState.Success)?.data }.name)
    }

    @Test
    fun aCouponLinkOpensTheCouponsDetailsWithItsButtonInTheCouponsTab() {
        signIn(server)
        runBlocking { deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined) }
        assertEquals(true, open("ralmetra://coupon/detail?id=c-diapers"))
        val link = shadowOf(splash).nextStartedActivity
        assertEquals(R.id.coupons_tab, link.getIntExtra("selected_tab_id", 0))

        val details = openInMain<CouponDetailsFragment>(link)
        // the coupon (brand and title) with its button, which the link asks for
        val shown = idleUntil { texts(details.requireView()).takeIf { "Mimo Diapers 2 for 1" in it } }
        assertTrue(details.getString(R.string.coupons_btn_redeem) in shown)
    }

    @Test
    fun searchLinksOpenTheProductSearchResults() {
        signInAs4711()
        assertEquals(true, open("ralmetra://eans?eans=4066447000035,4066447000011"))
        val main = mainScreen(nextLink())
        // the products of the link's EANs, as the search service finds them
        val byEans = main.shows<ProductSearchResultFragment>()
        val found = idleUntil { (byEans.productSearchViewModel.uiStateLiveData.value as? UiState.Success)?.data as? SearchResultItem.Products }
        assertEquals(listOf("Zahncreme Minze 75 ml", "Kamille Shampoo 300 ml"), found.result.products.map { it.name })

        assertEquals(true, open("ralmetra://search?query=shampoo&title=Haare"))
        main.newIntent(nextLink())
        val byQuery = idleUntil { main.shows<ProductSearchResultFragment>().takeIf { it !== byEans } }
        assertEquals(SearchOption.Url(Uri.parse("shampoo"), "Haare"), byQuery.requireArguments().getParcelable<SearchOption>("searchOption"))
    }

    @Test
    fun theCouponsLinkOpensTheCouponsTabWithItsSearchSettings() {
        signIn(server)
        assertEquals(true, open("ralmetra://coupons?categories=15&sorting=2"))
        val link = shadowOf(splash).nextStartedActivity
        val coupons = openInMain<CouponsFragment>(link)
        // the coupons tab with the link's search settings (make-up, its sorting)
        val settings = CouponsFragmentArgs.fromBundle(coupons.requireArguments()).couponSearchSettings!!
        assertEquals(link.getParcelableExtra<CouponSearchSettings>("coupon_search_settings"), settings)
        assertEquals(listOf(CouponCategory.MAKE_UP), settings.categoryFilters)
    }

    @Test
    fun shoppingCartListAndWalletLinksOpenTheirScreens() {
        signInAs4711()
        seedRemoteConfig(RuntimeEnvironment.getApplication())
        assertEquals(true, open("ralmetra://shopping/category?id=haare"))
        val main = mainScreen(nextLink())
        assertEquals("haare", main.shows<OCShoppingFragment>().requireArguments().getString("categoryId"))

        // the main screen is one instance: the next links come to it as new intents
        assertEquals(true, open("ralmetra://cart"))
        main.newIntent(nextLink())
        main.shows<CartFragment>()
        assertEquals(true, open("ralmetra://shoppinglist"))
        main.newIntent(nextLink())
        main.shows<ShoppingListFragment>()
        assertEquals(true, open("ralmetra://wallet"))
        main.newIntent(nextLink())
        main.shows<WalletFragment>()
    }

    @Test
    fun theResendLinkMailsTheConfirmationAgainAndTheProfileLinksOpenTheProfileAndItsEditor() {
        signInAs4711()
        assertEquals(true, open("ralmetra://action/resendEmailConfirmation"))
        assertTrue(synchronized(server) { server.received.any { it.startsWith("PUT /account.ws/accounts/100000004711/resendConfirmation") } })

        assertEquals(true, open("ralmetra://profile"))
        val link = shadowOf(splash).nextStartedActivity
        assertEquals(R.id.more_tab, link.getIntExtra("selected_tab_id", 0))
        val main = mainScreen(link)
        main.shows<ProfileFragment>()

        // the birthday link opens the profile's editor, the birthday to be picked (once the profile is there)
        deps().profileManager().syncOnTrigger(Trigger.Undefined).blockingFirst()
        assertEquals(true, open("ralmetra://profile/editDayOfBirth"))
        main.newIntent(nextLink())
        assertTrue(main.shows<ProfileEditFragment>().requireArguments().getBoolean("focusBirthday"))
    }

    @Test
    fun aBabyClubLinkOpensItsScreenFromTheClub() {
        // a member of the club, its guides synced (the club's screen follows a link once they are shown)
        deps().accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        deps().contentRepositoryImpl().runSync(false, SyncSource.AndroidLifecycle).blockingAwait()
        seedRemoteConfig(RuntimeEnvironment.getApplication())

        assertEquals(true, open("ralmetra://babywelt/child"))
        openInMain<BabyweltChildrenFragment>(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aPageLinkOpensItsPage() {
        signInAs4711()
        assertEquals(true, open("ralmetra://aem/page?page=/ratgeber/baby"))
        val page = openInMain<PageFragment>(shadowOf(splash).nextStartedActivity)
        val state = firstPageState(page.viewModel.uiState) as PageUiState.Success
        assertEquals(listOf("Das erste Jahr mit Baby"), state.page.content.filterIsInstance<PageComponent.Headline>().map { it.text })
    }

    @Test
    fun purchaseLinksOpenThePurchasesOnTheirPage() {
        signInAs4711()
        assertEquals(true, open("ralmetra://purchases/online"))
        val online = openInMain<PurchasesFragment>(nextLink())
        assertEquals(false, online.purchasesViewModel.storeReceiptsSelectedState.value)

        assertEquals(true, open("ralmetra://purchases"))
        val link = nextLink()
        assertEquals(true, link.getBooleanExtra("isStoreReceiptsSelected", false))
    }

    @Test
    fun aLotteryCouponsLinkOpensItsParticipationAndOncePlayedItsStatus() {
        // Picasso's provider, which a device creates from the manifest at the start (the host creates none)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        signIn(server)
        runBlocking {
            deps().legalNoteManager().fetchAndSaveLegalNotes("77", Trigger.Undefined)
            deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined)
        }
        seedRemoteConfig(RuntimeEnvironment.getApplication())
        // the running Lego lottery (the coupon lottery-77): its participation screen finds the coupon and shows its content
        assertEquals(true, open("ralmetra://campaign/detail?id=lottery-77"))
        val main = mainScreen(nextLink())
        val participation = main.shows<LotteryParticipationFragment>()
        idleUntil { participation.contentView }

        // account 100000004713 has played it (redeemed in its wallet): the link opens the lottery's status. The customer
        // signs in as it away from the main screen, as through the login: the screen's resume sync ends on leaving
        // (running on, its profile answer would store 4711's hashes beside 4713's id), and so does 4713's at the end
        main.pause()
        signIn(server, "100000004713")
        runBlocking { deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined) }
        main.resume()
        assertEquals(true, open("ralmetra://campaign/detail?id=lottery-77"))
        main.newIntent(nextLink())
        val status = main.shows<LotteryStatusFragment>()
        idleUntil { status.view?.takeIf { "Lucky bag" in texts(it) } }
        main.pause()
    }
}
