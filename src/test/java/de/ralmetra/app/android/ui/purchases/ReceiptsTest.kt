package de.ralmetra.app.android.ui.purchases

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.provider.FirebaseInitProvider
import de.melvafen.melvafen_android_sdk.base.TestKeyStoreProvider
import de.melvafen.melvafen_android_sdk.base.TestServer
import de.melvafen.melvafen_android_sdk.base.config.internal.ApiConfig
import de.melvafen.melvafen_android_sdk.base.forgetFileProviderRoots
import de.melvafen.melvafen_android_sdk.base.provider.AuthProvider
import de.melvafen.melvafen_android_sdk.base.provider.init.MelvafenInitProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.more.MoreFragment
import de.ralmetra.app.android.ui.system.composeTexts
import de.ralmetra.app.web.account.model.UserProfileDto
import de.ralmetra.melvafen.ui.ReceiptPdfUiState
import de.ralmetra.melvafen.ui.ReceiptPdfViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.servers.app.AppServer
import stubs.servers.receipts.ReceiptsServer
import java.io.File
import de.ralmetra.app.android.ui.system.composeNodes
import de.ralmetra.app.android.ui.system.idleWithClockUntil

/**
 * Receipts job: from the More tab's purchases entry, the purchases screen lists the signed-in customer's receipts
 * (the receipts SDK signed in with the tokens the account service hands out, against the receipts stand-in), and
 * a receipt tapped there opens its PDF.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptsTest {

    companion object {
        lateinit var server: AppServer
        lateinit var receipts: ReceiptsServer
        @BeforeClass @JvmStatic fun startServers() {
            server = AppServer(0).start().pointAppHere()
            receipts = ReceiptsServer(0).start()
        }
        @AfterClass @JvmStatic fun stopServers() { server.stop(); receipts.stop() }
    }

    // The SDK's provider installs its crash handler, which exits the process when it finds none before it.
    private val hostHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before fun startSdk() {
        // A device's key store and the SDK's manifest provider, which a device creates at the start; the
        // manifest's receipts base URL names port 8080, the stand-in runs on a free one (reached through the SDK tests'
        // server, as the SDK keeps the first base URL of the process).
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("crash on ${thread.name}: ${e.stackTraceToString()}") }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        TestKeyStoreProvider.install()
        forgetFileProviderRoots()
        Robolectric.setupContentProvider(MelvafenInitProvider::class.java)
        ApiConfig.baseUrl = TestServer.baseUrl + "api/v4/"
        TestServer.handOnTo = "http://127.0.0.1:${receipts.port}/"
        // The features come from the app server's config.
        forgetFetchedRemoteConfig()
    }

    private var main: ActivityController<MainActivity>? = null

    @After fun forget() {
        // The screen goes first: its refresh indicator animates, and the config store is written while the looper idles.
        main?.pause()?.stop()?.destroy()
        AuthProvider.logoutUser()
        TestServer.reset()
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        forgetFetchedRemoteConfig()
    }

    @Test
    fun purchasesScreenListsTheReceiptsAndOpensAReceiptsPdf() {
        signInAs4711()
        runBlocking { deps().profileDataStorage().syncWithDatabase(UserProfileDto(accountType = "P", amountSaved = 0f, redeemedCoupons = 0)) }
        internetOn()
        publishSyncManager()
        main = Robolectric.buildActivity(MainActivity::class.java, openTab(Tab.MORE)).setup()
        val host = main!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val more = idleWithClockUntil { host.childFragmentManager.primaryNavigationFragment as? MoreFragment }
        idleWithClockUntil { more.requireView().findViewById<View>(R.id.purchases_button)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val purchases = idleWithClockUntil { more.parentFragmentManager.primaryNavigationFragment as? PurchasesFragment }

        // the customer's receipts, newest first (once the SDK's refresh has replaced what its process-wide receipt cache held
        // from an earlier test's SDK)
        val list = idleWithClockUntil { composeNodes(purchases.requireView(), layout = true).filter { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("receipt_") == true }.takeIf { nodes -> nodes.any { it.config[SemanticsProperties.TestTag] == "receipt_r-1003" } } }
        assertEquals(listOf("receipt_r-1003", "receipt_r-1002", "receipt_r-1001"), list.map { it.config[SemanticsProperties.TestTag] })
        assertEquals(listOf("Sa. 05.12.", "54.10€"), composeTexts(purchases.requireView()).take(2))
        // its tabs are the pager's two pages, the receipts' selected; the other tab shows the online orders
        val tabs = purchases.requireView().findViewById<TabLayout>(R.id.purchases_tabs)!!
        assertEquals(listOf("Store receipts", "Online orders"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        tabs.getTabAt(1)!!.select()
        idleWithClockUntil { composeNodes(purchases.requireView(), layout = true).takeIf { n -> n.any { it.config.getOrNull(SemanticsProperties.TestTag) == "order_card_O-5001" } } }
        tabs.getTabAt(0)!!.select()

        list.first().config[SemanticsActions.OnClick].action!!.invoke()
        val pdf = idleWithClockUntil { purchases.parentFragmentManager.primaryNavigationFragment as? ReceiptPdfFragment }
        val viewModel = ViewModelProvider(pdf)[ReceiptPdfViewModel::class.java]
        val shown = idleWithClockUntil { viewModel.uiState.value as? ReceiptPdfUiState.Success }
        assertEquals("r-1003", shown.receiptId)
        // the receipt's PDF as the receipts service wrote it (Robolectric has no PDF renderer to draw its pages)
        val text = listOfNotNull(app.externalCacheDir, app.cacheDir).map { File(it, shown.uri.lastPathSegment!!) }.first { it.exists() }.readText(Charsets.ISO_8859_1)
        assertEquals(true, text.startsWith("%PDF") && "Filiale Nord" in text)
    }
}
